/*
 * Callbacks for a clickable region: receiving a click and reporting its pressed state.
 */
package app.touch.span

import android.view.View

interface SpanClickListener {
    fun onClick(widget: View?)
    fun setPressed(pressed: Boolean)
}
