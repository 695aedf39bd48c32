/*
 * Movement method for text views that lets a shared SpanTouchHandler take each touch first, and
 * falls back to standard text touch handling when that handler returns false. create lazily makes
 * one instance and returns it on every later call.
 */
package app.touch.span

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.method.Touch
import android.view.MotionEvent
import android.widget.TextView

class SpanMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        return gestureHelper.handleTouch(widget, buffer, event) || Touch.onTouchEvent(widget, buffer, event)
    }

    companion object {
        private var instance: SpanMovementMethod? = null
        private val gestureHelper = SpanTouchHandler()

        fun create(): MovementMethod? {
            if (instance == null) {
                instance = SpanMovementMethod()
            }
            return instance
        }
    }
}
