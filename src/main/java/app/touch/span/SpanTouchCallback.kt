/*
 * Callback that is told whether a touch landed on a span.
 */
package app.touch.span

interface SpanTouchCallback {
    fun setTouchSpanHit(hit: Boolean)
}
