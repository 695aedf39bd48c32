/*
 * Shows a full-screen update prompt from the dialog_update layout, filling the title, message and
 * button labels from constructor values on creation. Each button passes the pop itself to the
 * caller's cancel or confirm callback and does not close it, so the callback decides whether to
 * dismiss.
 */
package com.dorviria.bestwin.mdialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.lxj.fmpop.il.FullPoP
import com.dorviria.bestwin.R

class NewVersionPop(
    context: Context, var title: String, var content: String,
    var cancelText: String, var confirmText: String,
    var cancel: (FullPoP) -> Unit?, var confirm: (FullPoP) -> Unit?
) : FullPoP(context) {

    var sBestwinTAGS: String = ""

    override fun getImplLayoutId(): Int = R.layout.dialog_update

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content

        findViewById<com.android.fm.shiyong.sbtn.UBt>(R.id.tv_confirm).text = confirmText

        // An empty cancelText hides the cancel button and leaves only confirm.
        if (TextUtils.isEmpty(cancelText)) {
            findViewById<com.android.fm.shiyong.sbtn.UBt>(R.id.tv_cancel).visibility = View.GONE
        } else {
            findViewById<com.android.fm.shiyong.sbtn.UBt>(R.id.tv_cancel).visibility =
                View.VISIBLE
            findViewById<com.android.fm.shiyong.sbtn.UBt>(R.id.tv_cancel).text = cancelText
        }

        // The listener is attached even when the button is hidden, but a gone button receives no
        // taps.
        findViewById<com.android.fm.shiyong.sbtn.UBt>(R.id.tv_cancel).setOnClickListener {
            cancel(this)
        }
        findViewById<com.android.fm.shiyong.sbtn.UBt>(R.id.tv_confirm).setOnClickListener {
            confirm(this)
        }
    }
}
