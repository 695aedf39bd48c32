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
        // statime starts at attach time, so presses within the first 200 ms after attaching are
        // ignored.
        var statime: Long? = null
        var currtime = 200
        statime = System.currentTimeMillis()
        var bamAnim = TapFeedbackAnimator()
        var pivot = 0
        bamAnim.setListener(listener)
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    // A press is skipped within 200 ms of attaching or of the last accepted
                    // release.
                    if (currentTimeMillis - statime!! > currtime) {
                        pivot = bamAnim.handleTouch(this@addClickScale, false, event.x, event.y)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - statime!! > currtime) {
                        // Only an accepted release restarts the 200 ms window. DOWN and CANCEL
                        // leave it unchanged.
                        statime = System.currentTimeMillis()
                        bamAnim.handleRelease(this@addClickScale, pivot, true)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - statime!! > currtime) {
                        bamAnim.handleRelease(this@addClickScale, pivot, false)
                    }
                }

            }
            // The view's own onTouchEvent still runs, and its result is returned.
            onTouchEvent(event)
        }
    }
}
