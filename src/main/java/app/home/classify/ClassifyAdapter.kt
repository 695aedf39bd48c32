/*
 * Binds GameItem rows, showing each game image in color with a hot or new badge when the game is
 * playable, or grayed out otherwise. Taps go through ClickScaleHelper's scale animation, and the
 * release callback decides what happens next. A playable game opens TGMyBrowse with the game's
 * details. A missing login token sends the user to SBFirst instead. The goGame callback runs only
 * after the browser screen has been started.
 */
package app.home.classify

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.clipboard.UserSession
import app.clipboard.animation.ClickScaleHelper
import app.clipboard.animation.TapFeedbackAnimator
import app.clipboard.animation.TapAnimatorListenersKt.bindReleaseListener
import app.image.load.GrayscaleHelper
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorviria.bestwin.R
import com.dorviria.bestwin.suview.sdac.acotherac.SBFirst
import com.dorviria.bestwin.suview.ydweb.TGMyBrowse
import com.dorviria.bestwin.urdao.GameItem

/**
 * goGame is never invoked for disabled items, for items with no URL, or when the user is logged
 * out.
 */
class ClassifyAdapter(data: ArrayList<GameItem>, var goGame: (GameItem) -> Unit) :
    BaseQuickAdapter<GameItem, BaseViewHolder>(R.layout.item_home_bottom_classify, data) {
    var selectedPos = 0
    var label = ""

    override fun convert(holder: BaseViewHolder, item: GameItem) {

        ImageLoader.loadPlain(context, item.game_image, holder.getView<ImageView>(R.id.iv_image))

        // An item counts as playable only when game_url is non-empty and status is anything other
        // than "0"; the tap handler checks the same two fields again.
        if (item.game_url.isNotEmpty() && item.status != "0") {
            GrayscaleHelper.instance.clearGrayscale(holder.getView<ImageView>(R.id.iv_image))
            // A game_status of 0 hides the badge, 1 loads icon_hot and 2 loads icon_new; any other
            // nonzero value shows the badge without loading an image here.
            when (item.game_status) {
                0 -> {
                    holder.getView<ImageView>(R.id.iv_status).visibility = View.GONE
                }
                else -> {
                    if(item.game_status == 1){
                        ImageLoader.loadResourceInto(context, R.drawable.icon_hot, holder.getView<ImageView>(R.id.iv_status))
                    }else if(item.game_status == 2){
                        ImageLoader.loadResourceInto(context, R.drawable.icon_new, holder.getView<ImageView>(R.id.iv_status))
                    }
                    holder.getView<ImageView>(R.id.iv_status).visibility = View.VISIBLE
                }
            }
        } else {
            // Grayscale and badge visibility are set in both branches because list rows are
            // reused, so a recycled view would otherwise keep the previous item's look.
            GrayscaleHelper.instance.setGrayscale(holder.getView<ImageView>(R.id.iv_image))
            holder.getView<ImageView>(R.id.iv_status).visibility = View.GONE
        }

        // lastClick is captured each time the row is bound. It is only refreshed in the branches
        // that then return without navigating.
        var lastClick = System.currentTimeMillis()
        ClickScaleHelper.addClickScale(holder.itemView,object :TapFeedbackAnimator.AnimationListener{
            override fun onReleaseEnd() {
                if (item.status == "0") {
                    if (System.currentTimeMillis() - lastClick > 1500) {
                        lastClick = System.currentTimeMillis()
                    }
                    return
                } else {
                    if (!TextUtils.isEmpty(item.game_url)) {//判断网址
                        if (!TextUtils.isEmpty(UserSession.token)) {//判断登录
                            // Extras are passed under fixed string keys, so renaming a key changes
                            // what the receiving screen gets.
                            val intent = Intent(context, TGMyBrowse::class.java)
                            intent.putExtra("imageurl", item.game_image)
                            intent.putExtra("url", item.game_url)
                            intent.putExtra("title", item.game_name)
                            intent.putExtra("version", item.game_version)
                            intent.putExtra("link", item.download_link)
                            intent.putExtra("delayedDisplay", item.game_delay_time)
                            context.startActivity(intent)
                        } else {
                            context.startActivity(Intent(context, SBFirst::class.java))
                            return
                        }
                    } else {
                        if (System.currentTimeMillis() - lastClick > 500) {
                            lastClick = System.currentTimeMillis()
                        }
                        return
                    }
                }

                goGame.invoke(item)
            }

            override fun onPressEnd() {
                bindReleaseListener(this)
            }
        })
    }
}
