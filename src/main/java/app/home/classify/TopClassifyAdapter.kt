/*
 * Lays out home classification tiles three across, loading each tile's image and giving it a
 * press-scale effect. A tap release updates the shared selectedPosition and reports the new
 * position through onClassify, which can be replaced after construction. Taps on the already
 * selected position report nothing. Since selectedPosition starts at 0, the first tile counts as
 * selected from the start.
 */
package app.home.classify

import android.view.View
import android.view.ViewGroup
import app.android.ext.dpToPx
import app.android.ext.screenWidth
import app.clipboard.animation.ClickScaleHelper
import app.clipboard.animation.TapFeedbackAnimator
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorviria.bestwin.R
import com.dorviria.bestwin.urdao.HomeList

class TopClassifyAdapter(data: ArrayList<HomeList>, goClassify: (Int) -> Unit) :
    BaseQuickAdapter<HomeList, BaseViewHolder>(
        R.layout.item_home_top_classify,
        data
    ) {

    var selectedPosition: Int = 0

    var itemWidth = 0
    var onClassify: (Int) -> Unit = goClassify

    var title: String = ""
    override fun convert(holder: BaseViewHolder, item: HomeList) {

        // Three items per row: screen width minus two 12dp gaps
        if (itemWidth == 0) {
            val gapDp = 12
            val width = context.screenWidth
            // For example, on a 1080 px screen where dpToPx(12) returns 36, this gives (1080 - 72)
            // / 3 = 336 px. The width is computed once and reused for every row.
            itemWidth = (width - context.dpToPx(gapDp) * 2) / 3
        }

        holder.itemView.layoutParams.width = itemWidth
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        ImageLoader.loadPlain(context,item.image,holder.getView(R.id.item_top_image))
        ClickScaleHelper.addClickScale(holder.getView<View>(R.id.item_top_image), object :
            TapFeedbackAnimator.AnimationListener {
            override fun onReleaseEnd() {
                // layoutPosition is read when the release ends, so it reflects where the row sits
                // then, not when it was bound.
                if (selectedPosition != holder.layoutPosition) {
                    selectedPosition = holder.layoutPosition
                    onClassify(holder.layoutPosition)
                }
            }
        })

    }
}
