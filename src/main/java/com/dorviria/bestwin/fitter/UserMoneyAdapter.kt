/*
 * Binds money-menu entries to rows showing an icon and a title, with a press-scale animation that
 * fires the row's action. When the release animation ends, the deposit entry calls the recharge
 * callback. Every other entry opens its menu_url in SJOtherBrowse, or shows a toast when the url
 * is null or empty. Binding the withdraw row also stores its url in ApiEndpoints.authToken.
 */
package com.dorviria.bestwin.fitter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.network.endpoints.ApiEndpoints
import app.image.load.ImageLoader
import app.clipboard.animation.ClickScaleHelper
import app.clipboard.animation.TapFeedbackAnimator
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorviria.bestwin.R
import com.dorviria.bestwin.suview.ydweb.SJOtherBrowse
import com.dorviria.bestwin.urdao.MenuEntry

/**
 * recharge defaults to a no-op, so tapping deposit has no effect unless a caller supplies it.
 */
class UserMoneyAdapter(data: ArrayList<MenuEntry>, var recharge: () -> Unit = {}) :
    BaseQuickAdapter<MenuEntry, BaseViewHolder>(R.layout.item_user_money, data) {
    var menuTag = ""
    // A recycled row with a null image has its previous icon cleared.
    override fun convert(holder: BaseViewHolder, item: MenuEntry) {
        val ivIcon = holder.getView<View>(R.id.iv_icon)
        val itTitle = holder.getView<TextView>(R.id.tv_title)
        if (item.click_the_menu_image != null) {
            ImageLoader.loadPlain(context, item.click_the_menu_image, ivIcon as ImageView)
        } else Glide.with(context).clear(ivIcon)
        itTitle.text = item.name

        // Keep the withdraw page URL for later use
        if (item.name==context.getString(R.string.sdwe_withdraw)){
            ApiEndpoints.authToken=item.menu_url
        }
        val viewClick = holder.getView<View>(R.id.ll_item)
        // The action runs in onReleaseEnd, after the press animation finishes, not on the touch
        // itself.
        ClickScaleHelper.addClickScale(viewClick, object : TapFeedbackAnimator.AnimationListener {
            override fun onReleaseEnd() {
                // The deposit row is matched by localized name. It is checked before the url, so
                // its menu_url is never opened.
                if (item.name == context.getString(R.string.fdas_deposit)){
                    recharge.invoke()
                }else{
                    // A null or "" url falls through to the "temporarily not open" toast.
                    if (TextUtils.isEmpty(item.menu_url)) {
                        Toast.makeText(context, context.resources.getString(R.string.sdghf_temporarily_not_open), Toast.LENGTH_SHORT).show()
                    } else {
                        item.menu_url?.run {
                            val intent = Intent(context, SJOtherBrowse::class.java)
                            intent.putExtra("title", itTitle.text)
                            intent.putExtra("url", item.menu_url)
                            context.startActivity(intent)
                        }
                    }
                }

            }

        })
    }
}
