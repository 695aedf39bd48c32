/*
 * Binds a list of pay channels into selectable cards, each labelled with a localized prefix plus
 * its 1-based position and showing the channel's image. Each item's default flag picks red or grey
 * styling. A tap clears every flag, sets the tapped one and redraws the list. The selected index
 * is picked up during binding, so reading it is only current once the rows have been bound.
 */
package app.home.classify

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.fm.view.FIULL
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorviria.bestwin.R
import com.dorviria.bestwin.urdao.PayChannel
import app.image.load.ImageLoader

class PayModeAdapter(data: ArrayList<PayChannel>) :
    BaseQuickAdapter<PayChannel, BaseViewHolder>(
        R.layout.item_py_mode, data
    ) {

    /**
     * Set from whichever bound row has its default flag; it stays 0 until such a row is bound.
     */
    var selectedPosition: Int = 0

    var title: String = ""

    private fun bindItem(holder: BaseViewHolder, item: PayChannel) {
        // adapterPosition is 0-based, so the third row reads as the prefix followed by 3.
        holder.setText(com.lxj.fmpop.R.id.tv_text, context.resources.getString(R.string.vdde_pay) + " " + (holder.adapterPosition + 1))
        val llContent = holder.getView<FIULL>(R.id.ll_content)
        val text: LinearLayout = holder.getView<FIULL>(R.id.item_ll_text)
        val ivAgree = holder.getView<ImageView>(R.id.iv_select)

        ImageLoader.loadPlain(context,item.available_image, holder.getView(R.id.iv_apply_image))

        if (item.isdefalt) {
            selectedPosition = holder.adapterPosition
            llContent.setBorderColor(Color.parseColor("#B71523"))
            text.setBackgroundColor(Color.parseColor("#B71523"))
            ivAgree.setBackgroundResource(R.drawable.icon_pay_selcet)
        } else {
            llContent.setBorderColor(Color.parseColor("#A6A6A4"))
            text.setBackgroundColor(Color.parseColor("#A6A6A4"))
            ivAgree.setBackgroundResource(R.drawable.bg_circular_white)
        }
        llContent.setOnClickListener { view -> toggleItemSelected(this, item, view) }
    }

    // Clears every selection, then marks the tapped item as the default
    private fun toggleItemSelected(
        adapter: PayModeAdapter,
        item: PayChannel,
        view: View
    ) {
        for (payModeBean in adapter.data) {
            payModeBean.isdefalt = false
        }
        // The tapped item was just cleared in the loop above, so this leaves it true.
        item.isdefalt = !item.isdefalt
        // Rebinding every row is what moves the highlight and updates selectedPosition.
        adapter.notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PayChannel) {
        bindItem(holder, item)
    }

    val selectedIndex: Int
        get() = selectedPosition

    /**
     * Empty or absent data gives null; otherwise the item at the last default row seen while
     * binding.
     */
    val selectedItem: PayChannel?
        get() = if (data != null && data.size > 0) data[selectedPosition] else null
}
