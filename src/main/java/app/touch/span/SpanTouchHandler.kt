/*
 * Turns touches on a TextView into presses and clicks on the SpanClickListener spans in its text.
 * handleTouch presses and selects the span found under a down event and holds it in a weak
 * reference. It drops the press if a move leaves that span, and on up clicks whatever span is
 * still held. findTouchableSpan maps the touch point into layout coordinates to find that span.
 * Since the held span is the only state, one handler must see a gesture's events in order from
 * down to up.
 */
package app.touch.span

import android.text.Selection
import android.text.Spannable
import android.view.MotionEvent
import android.widget.TextView
import com.android.fm.shiyong.span.SpanTouchTextView
import java.lang.ref.WeakReference

class SpanTouchHandler {

    /**
     * Held weakly, so a pressed span can still be garbage collected mid-gesture; null whenever no
     * span is pressed.
     */
    private var selectedSpanRef: WeakReference<SpanClickListener>? = null

    var lastText: String = ""

    /**
     * Returns true only while a span is pressed or just clicked; every other path ends at false.
     */
    fun handleTouch(tv: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val link = findTouchableSpan(tv, spannable, event)
                if (link != null) {
                    link.setPressed(true)
                    Selection.setSelection(
                        spannable,
                        spannable.getSpanStart(link),
                        spannable.getSpanEnd(link)
                    )
                    // Remembered so a later move can compare against it and the up event can click
                    // it.
                    selectedSpanRef = WeakReference(link)
                }
                if (tv is SpanTouchTextView)
                    tv.setTouchSpanHit(link != null)
                if (link != null) return true
            }

            MotionEvent.ACTION_MOVE -> {
                val link = findTouchableSpan(tv, spannable, event)
                var selectedLink = selectedSpanRef?.get()
                // Sliding off the pressed span cancels the press for good; moving within it keeps
                // it, so the up still clicks.
                if (selectedLink != null && selectedLink != link) {
                    selectedLink.setPressed(false)
                    selectedLink = null
                    selectedSpanRef = null
                    Selection.removeSelection(spannable)
                }
                if (tv is SpanTouchTextView)
                    tv.setTouchSpanHit(selectedLink != null)
                if (selectedLink != null) return true
            }

            MotionEvent.ACTION_UP -> {
                var status = false
                val selectionLink = selectedSpanRef?.get()
                if (selectionLink != null) {
                    selectionLink.setPressed(false)
                    if (event.action == MotionEvent.ACTION_UP)
                        selectionLink.onClick(tv)
                    status = true
                }
                // Cleared on every up, clicked or not, so the next gesture starts with no span
                // held.
                selectedSpanRef = null
                Selection.removeSelection(spannable)
                if (tv is SpanTouchTextView)
                    tv.setTouchSpanHit(status)
                return status
            }

            else -> {
                // Cancel and any other action drop the press and selection without a click.
                val selectedLink = selectedSpanRef?.get()
                selectedLink?.setPressed(false)

                if (tv is SpanTouchTextView)
                    tv.setTouchSpanHit(false)

                selectedSpanRef = null
                Selection.removeSelection(spannable)
            }
        }
        return false
    }

    fun findTouchableSpan(
        container: TextView,
        spannable: Spannable,
        event: MotionEvent
    ): SpanClickListener? {
        var link: SpanClickListener? = null
        val x = event.x.toInt()
        val y = event.y.toInt()

        val paddingLeft = container.getTotalPaddingLeft()
        val paddingTop = container.getTotalPaddingTop()

        // Example: x = 50 with total left padding 10 and scrollX 20 gives dataX 60 in layout
        // coordinates.
        val dataViewX = x - paddingLeft
        val dataViewY = y - paddingTop

        val dataX = dataViewX + container.getScrollX()
        val dataY = dataViewY + container.getScrollY()

        val layout = container.layout
        val line = layout.getLineForVertical(dataY)
        try {
            var offset = layout.getOffsetForHorizontal(line, dataX.toFloat())

            // a touch outside the line's text hits no span
            if (dataX < layout.getLineLeft(line) || dataX > layout.getLineRight(line)) {
                offset = -1
            }

            val touchables = spannable.getSpans(offset, offset, SpanClickListener::class.java)
            if (touchables.isNotEmpty()) {
                // Where spans overlap at the offset, only the first one returned is used.
                link = touchables[0]
            }
        } catch (e: IndexOutOfBoundsException) {
            // no span at this position
        }

        return link
    }

}
