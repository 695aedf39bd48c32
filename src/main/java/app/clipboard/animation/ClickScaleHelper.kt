/*
 * Gives a view press feedback: a touch listener passes down, up and cancel events to a
 * TapFeedbackAnimator, keeping the int that handleTouch returns on press and handing it back to
 * handleRelease. Events within 200 ms of the last accepted release are skipped, counting from
 * attach time. setOnScaleClick wraps a tap callback so that it runs from onReleaseEnd.
 */
package app.clipboard.animation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object ClickScaleHelper {
    val instance get() = this

    @JvmName("addClickScaleTo")
    fun addClickScale(view: View, listener: TapFeedbackAnimator.AnimationListener) = view.addClickScale(listener)

    fun setOnScaleClick(view: View, listener: TapFeedbackAnimator.OnTapListener) = view.addClickScale(object : TapFeedbackAnimator.AnimationListener {
        override fun onReleaseEnd() = listener.onTap()
    })

    @SuppressLint("ClickableViewAccessibility")
    fun View.addClickScale(listener: TapFeedbackAnimator.AnimationListener) {
        //声明点击事件
        isClickable = true
        // lastRelease starts at attach time, so presses within the first 200 ms after attaching are
        // ignored.
        var lastRelease: Long? = null
        var minInterval = 200
        lastRelease = System.currentTimeMillis()
        var animator = TapFeedbackAnimator()
        var direction = 0
        animator.setListener(listener)
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastRelease!! > minInterval) {
                        direction = animator.handleTouch(this@addClickScale, false, event.x, event.y)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Only an up event moves lastRelease, so a cancel releases without starting a
                    // new 200 ms gap. With a release at 1000 ms, a press at 1150 is skipped and
                    // one at 1201 is handled.
                    if (currentTimeMillis - lastRelease!! > minInterval) {
                        lastRelease = System.currentTimeMillis()
                        animator.handleRelease(this@addClickScale, direction, true)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastRelease!! > minInterval) {
                        animator.handleRelease(this@addClickScale, direction, false)
                    }
                }

            }
            // The event still reaches the view's own handling, and its result becomes the
            // listener's return value.
            onTouchEvent(event)
        }
    }
}
