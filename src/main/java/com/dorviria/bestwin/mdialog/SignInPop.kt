/*
 * Shows a full-screen daily check-in pop that puts one inflated tile per SignInDayItem into a flow
 * layout and styles each tile by its position against sign.day. Earlier tiles are masked, and the
 * tile that matches sign.day is styled as Today and fills the tip text. Later tiles stay unmasked.
 * The take button runs sendSignIn and then closes the pop, while tapping the outer area only
 * closes it.
 */
package com.dorviria.bestwin.mdialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lxj.fmpop.il.FullPoP
import com.dorviria.bestwin.R
import com.dorviria.bestwin.iurecustom.HDFloatLayout
import com.dorviria.bestwin.urdao.CheckInInfo
import com.dorviria.bestwin.urdao.SignInDayItem

import app.android.ext.dpToPx
import app.android.ext.screenWidth

class SignInPop(
    var mContext: Context,
    var sign: CheckInInfo,
    var sendSignIn: () -> Unit
) : FullPoP(mContext) {

    var sBestwinTAGS: String = ""

    override fun getImplLayoutId(): Int = R.layout.dialog_signin

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_take).setOnClickListener {
            sendSignIn.invoke()
            dismiss()
        }

        val floatLayout = findViewById<HDFloatLayout>(R.id.floatLayout)
        addSignItems(floatLayout, sign.item)
        findViewById<RelativeLayout>(R.id.out_RelativeLayout).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Tiles are built in list order, so each list index plus one is the day number compared with
     * sign.day.
     */
    private fun addSignItems(floatLayout: HDFloatLayout, info: ArrayList<SignInDayItem>) {
        // 确定每个item的宽度为53dp
        val itemWidth = context.dpToPx(53)

        // 屏幕宽度（以像素为单位）
        val screenWidthPixels = context.screenWidth

        // This keeps 46dp margins on each side and leaves room for four tiles per row across five
        // gaps; at density 1 on a 384-pixel screen, (384 - 92 - 212) / 5 = 16 pixels.
        val spaceBetweenItems = (screenWidthPixels - context.dpToPx(
            46
        ) * 2 - itemWidth * 4) / 5

        // 初始化FloatLayout的水平间距，用于控制横向平铺的间距大小
        floatLayout.setChildHorizontalSpacing(spaceBetweenItems)
        // 初始化FloatLayout的垂直间距，用于控制纵向平铺的间距大小
        floatLayout.setChildVerticalSpacing(context.dpToPx(12))

        info.withIndex().forEach { (currentDay, item) ->
            val currentFinalDay = currentDay + 1
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_dialog_sigin_item, floatLayout, false) as FrameLayout
            val layoutParams = FrameLayout.LayoutParams(itemWidth, WRAP_CONTENT)
            view.layoutParams = layoutParams
            floatLayout.addView(view)

            val title = view.findViewById<TextView>(R.id.title)
            val number = view.findViewById<TextView>(R.id.number)
            val image = view.findViewById<ImageView>(R.id.image)
            val ffMask = view.findViewById<FrameLayout>(R.id.ff_mask)

            image.setBackgroundResource(item.url)
            number.text = "+${mContext.resources.getString(R.string.unit)}${item.number}"

            // With sign.day 3, index 2 becomes Today, indices 0 and 1 are masked as D1 and D2, and
            // index 3 onward shows unmasked from D4.
            if (sign.day == currentFinalDay) {
                title.setBackgroundResource(R.drawable.bg_dialog_sign_item_top_2)
                title.setTextColor(Color.parseColor("#FFFFFF"))
                title.text = "Today"

                ffMask.visibility = View.GONE

                findViewById<TextView>(R.id.tv_tip).let {
                    // tipText is used as a format string with the reward number as its argument;
                    // if no tile matches sign.day, tv_tip keeps its layout text.
                    it.text = String.format(sign.tipText, "${item.number}")
                }
                // This skips the rest of the styling for this tile only, and later tiles are still
                // built.
                return@forEach
            }

            // Days before today get the mask
            if (sign.day > currentDay) {
                ffMask.visibility = View.VISIBLE
                title.setBackgroundResource(R.drawable.bg_dialog_sign_item_top_1)
                title.setTextColor(Color.parseColor("#FF7D7D7D"))
                title.text = "D$currentFinalDay"
            } else {
                title.setBackgroundResource(R.drawable.bg_dialog_sign_item_top_3)
                title.setTextColor(Color.parseColor("#FF7D7D7D"))
                title.text = "D$currentFinalDay"
                ffMask.visibility = View.GONE
            }
        }
    }
}
