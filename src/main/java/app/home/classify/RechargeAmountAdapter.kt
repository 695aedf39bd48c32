/*
 * Shows recharge amounts as single-select tiles with an optional bonus badge. Each tile's isSelect
 * flag chooses its background and, during binding, records the selected position. Tapping a tile
 * rewrites the flags so only the tapped position is true. It then redraws every row so the
 * highlight and the recorded position follow.
 */
package app.home.classify

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorviria.bestwin.R
import com.dorviria.bestwin.urdao.RechargeAmount

class RechargeAmountAdapter(data: ArrayList<RechargeAmount>) :
    BaseQuickAdapter<RechargeAmount, BaseViewHolder>(
        R.layout.item_py_number,
        data
    ) {

    var selectedPosition: Int = 0
        private set
    var title: String = ""

    override fun convert(holder: BaseViewHolder, item: RechargeAmount) {
        val moneyNum = holder.getView<TextView>(R.id.iv_text)
        val reward = holder.getView<TextView>(R.id.tv_reward)
        moneyNum.text = context.resources.getString(R.string.unit) + " " + item.recharge_amount
        if (item.isSelect) {
            selectedPosition = holder.adapterPosition
            moneyNum.setBackgroundResource(R.drawable.bg_deposit_money_high)
        } else {
            moneyNum.setBackgroundResource(R.drawable.bg_deposit_money_default)
        }
        // A first-recharge bonus takes precedence over a gift amount. With neither, the badge is
        // hidden with INVISIBLE, so it keeps its layout space.
        if (item.first_recharge > 0) {
            reward.text = "+" + context.resources.getString(R.string.unit) + " " + item.first_recharge
            reward.setBackgroundResource(R.drawable.bg_green)
            reward.visibility = View.VISIBLE

        } else if (item.gift_amount > 0) {
            reward.text = "+" + context.resources.getString(R.string.unit) + " " + item.gift_amount
            reward.setBackgroundResource(R.drawable.bg_give)
            reward.visibility = View.VISIBLE
        } else {
            reward.visibility = View.INVISIBLE
        }
        // The listener captures the holder, so the position is read at tap time rather than bind
        // time.
        holder.itemView.setOnClickListener { view -> selectItem(this, holder, view) }
    }

    /**
     * Walks every index once; with 3 items and a tap on position 1, the flags become false, true,
     * false. On an empty list it only triggers the redraw.
     */
    private fun selectItem(adapter: RechargeAmountAdapter, holder: BaseViewHolder, view: View) {
        val size = adapter.data.size
        if (size > 0) {
            var i = 0
            while (true) {
                adapter.data[i].isSelect = holder.adapterPosition == i
                i++
                if (i < size) {
                    continue
                } else {
                    break
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Null for an empty list; otherwise the item at the position recorded by the last selected row
     * that was bound.
     */
    val selectedItem: RechargeAmount?
        get() = if (data.size > 0) data[selectedPosition] else null
}
