/*
 * Runs a one-second countdown on a TextView and disables the view while it counts. At zero it can
 * restore an enabled reacquire label, then notifies the listener.
 */
package app.home.countdown

import android.graphics.Color
import android.os.Handler
import android.widget.TextView
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.UDApp

class CountdownHandler(private val textView: TextView) : Handler() {

    private var totalSeconds: Int = 120
    private var remaining: Int = 120
    private var showEndText = true
    private var listener: TimeEndListener? = null
    var text = ""

    private var ticker: Runnable = object : Runnable {
        override fun run() {
            // The count drops before it is shown. Starting from 3, the view displays 2s, then 1s,
            // and the third tick calls onFinish instead.
            remaining--

            if (remaining == 0) {
                onFinish()
            } else if (textView == null) {
                reset()
                return
            } else {
                textView.text = String.format("%ds", remaining)
                postDelayed(this, 1000)
            }
        }
    }

    fun reset() {
        removeCallbacks(ticker)
        remaining = totalSeconds
    }

    fun setTimeEndListener(timeEndListener: TimeEndListener): CountdownHandler {
        listener = timeEndListener
        return this
    }

    fun setTotalTime(time: Int) {
        this.totalSeconds = time
        remaining = time
    }

    fun setShowEndText(showEndText: Boolean) {
        this.showEndText = showEndText
    }

    fun onFinish() {
        if (showEndText) {
            textView.setTextColor(Color.parseColor("#2979fd"))
            textView.text = UDApp.instance.resources.getString(R.string.dgsd_reacquire)
            textView.isEnabled = true
        }

        // remaining is reset so that a later start counts the full total again; if showEndText is
        // false, the view stays disabled.
        removeCallbacks(ticker)
        remaining = totalSeconds//重置时间
        listener?.onTimeEnd()
    }

    interface TimeEndListener {
        fun onTimeEnd()
    }

    fun start() {
        // post runs the first tick at once rather than after one second.
        post(ticker)
        textView.isEnabled = false
    }
}
