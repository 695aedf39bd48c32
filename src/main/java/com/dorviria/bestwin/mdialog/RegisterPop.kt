/*
 * Full-screen popup shown to non-members. The close image only dismisses it, while the register
 * image starts the SBFirst activity and then dismisses.
 */
package com.dorviria.bestwin.mdialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.lxj.fmpop.il.FullPoP
import com.dorviria.bestwin.R
import com.dorviria.bestwin.suview.sdac.acotherac.SBFirst

//非会员弹框
class RegisterPop(context: Context) : FullPoP(context) {

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.close_imageview).setOnClickListener { onCloseClick(it) }

        findViewById<ImageView>(R.id.register_ImageView).setOnClickListener { onRegisterClick(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_register
    }

    fun onDismiss() {

    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onRegisterClick(view: View) {
        // SBFirst is started with no extras, and the popup is closed only after startActivity has
        // been called.
        val intent = Intent(context, SBFirst::class.java)
        context.startActivity(intent)
        dismiss()
    }

    public var sBestwinTAGS: String = ""
}
