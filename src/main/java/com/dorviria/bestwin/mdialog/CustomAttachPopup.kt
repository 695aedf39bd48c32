/*
 * Shows the explain text from the constructor in its layout when the popup is created, and closes
 * the popup on a tap on its root view.
 */
package com.dorviria.bestwin.mdialog

import android.content.Context
import android.widget.TextView

import com.android.fm.view.FIULL
import com.lxj.fmpop.myview.Apv
import com.dorviria.bestwin.R

class CustomAttachPopup(
    context: Context,
    var explain: String
) : Apv(context) {

    var sBestwinTAGS: String = ""

    override fun getImplLayoutId(): Int =
        R.layout.dialog_attach_popup

    override fun onCreate() {
        super.onCreate()

        // Set only here, so changing explain later does not update the shown text.
        findViewById<TextView>(R.id.item_explain).text = explain

        // A tap anywhere on the root closes the popup.
        findViewById<FIULL>(R.id.ll_root).setOnClickListener {
            dismiss()
        }
    }

}
