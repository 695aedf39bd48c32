/*
 * Full-screen popup confirming a finished withdrawal that shows the order id and amount passed in.
 * The confirm button runs the caller's success callback and then dismisses. A tap on the outer
 * frame dismisses without calling success.
 */
package com.dorviria.bestwin.mdialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.android.fm.shiyong.sbtn.UBt
import com.lxj.fmpop.il.FullPoP
import com.dorviria.bestwin.R

//提现完成弹框
class WithdrawSuccessPop(
    context: Context,
    var oderId: String,
    var sum: String,
    var success: () -> Unit
) : FullPoP(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_oder_id).text = oderId
        findViewById<TextView>(R.id.tv_quantity).text = sum
        findViewById<UBt>(R.id.alpha_button).setOnClickListener { onConfirmClick(it) }
        findViewById<FrameLayout>(R.id.out_RelativeLayout).setOnClickListener { onOutsideClick(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdrawal_success
    }

    fun onDismiss() {

    }

    private fun onConfirmClick(view: View) {
        // success is invoked before dismiss is requested.
        success()
        dismiss()
    }

    /**
     * Outside taps skip success, so the caller is notified only through the confirm button.
     */
    private fun onOutsideClick(view: View) {
        dismiss()
    }

    public var sBestwinTAGS: String = ""
}
