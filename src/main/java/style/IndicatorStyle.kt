/*
 * Mutable indicator drawing settings: colours, widths and height that start at 8 dp converted to
 * pixels when the object is built, plus setters that change paired fields together.
 */
package style

import android.graphics.Color

import app.android.ext.dpToPx

class IndicatorStyle {
    var enabled: Boolean = false
    var normalColor: Int = Color.parseColor("#8C18171C")
    var checkedColor: Int =Color.parseColor("#8C6C6D72")
    /**
     * A colour int of 0 is fully transparent until it is set.
     */
    var trackColor: Int = 0
    var normalIndicatorWidth: Float = dpToPx(8.0f).toFloat()
    var checkedIndicatorWidth: Float = dpToPx(8.0f).toFloat()
    var indicatorHeight: Float = dpToPx(8.0f).toFloat()
    // 未设置（<= 0）时取普通指示器宽度的一半
    var indicatorRadius: Float = 0f
        get() = if (field > 0) field else normalIndicatorWidth / 2
    var cornerRadius: Float = 0f
    var padding: Int = 0
    var elevation: Int = 0
    var disabledColor: Int =0
    var thumbColor: Int = 0
    fun setColors(normal: Int, checked: Int) {
        normalColor = normal
        checkedColor = checked
    }
    fun setCheckedColorOnly(color: Int) {
        checkedColor = color
    }
    fun setIndicatorWidths(normal: Float, checked: Float) {
        normalIndicatorWidth = normal
        checkedIndicatorWidth = checked
    }
    /**
     * Gives normal and checked indicators the same width, so their size does not change when one
     * is checked.
     */
    fun setSliderWidth(width: Float) {
        setIndicatorWidths(width, width)
    }
}
