/*
 * Maps a banner's type string to an action on the home activity. "1" opens the recharge dialog,
 * "2" opens the banner url in SJOtherBrowse and "3" opens it in TGMyBrowse, each passing "title"
 * and "url" extras. Any other type does nothing, and so does a null url for types "2" and "3".
 */
package com.dorviria.bestwin.suview.sdac.shome

import android.content.Intent

import com.dorviria.bestwin.R
import com.dorviria.bestwin.suview.ydweb.SJOtherBrowse
import com.dorviria.bestwin.suview.ydweb.TGMyBrowse
import com.dorviria.bestwin.urdao.Banner

/**
 * Banner点击动作：根据Banner类型处理不同的跳转逻辑
 */
internal open class BannerClickAction(private val banner: Banner, private val homeAc: MSGHomeAc) : () -> Unit {
    override operator open fun invoke() {
        // Types are matched as exact strings, so a value such as "01" falls through to no branch.
        when (banner.type) {
            "1" -> {
                homeAc.showRechargeDialog()
            }

            "2" -> {
                // 打开网页
                banner.url?.let { url ->
                    val intent = Intent(homeAc, SJOtherBrowse::class.java)
                    // An empty title is replaced by the fixed text "Notice" here, while type "3"
                    // uses a string resource instead.
                    if (banner.title.isEmpty()) {
                        intent.putExtra("title", "Notice")
                    } else {
                        intent.putExtra("title", banner.title)
                    }
                    intent.putExtra("url", url)
                    homeAc.startActivity(intent)
                }
            }

            "3" -> {
                // 打开游戏网页
                banner.url?.let { url ->
                    val intent = Intent(homeAc, TGMyBrowse::class.java)
                    intent.putExtra("url", url)
                    if (banner.title.isEmpty()) {
                        intent.putExtra("title", homeAc.getString(R.string.bfgd_notice_game))
                    } else {
                        intent.putExtra("title", banner.title)
                    }
                    homeAc.startActivity(intent)
                }
            }
        }
    }
}
