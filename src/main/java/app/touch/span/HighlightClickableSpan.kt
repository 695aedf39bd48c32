package app.touch.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

class HighlightClickableSpan(@param:ColorInt var color: Int, var onClick: (View) -> Unit): ClickableSpan() {

    override fun onClick(widget: View) {
        // The callback runs only when the widget is attached to a window.
        if (ViewCompat.isAttachedToWindow(widget)) onClick.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        // No underline is drawn, so only the colour marks the span.
        ds.isUnderlineText = false
    }
}
