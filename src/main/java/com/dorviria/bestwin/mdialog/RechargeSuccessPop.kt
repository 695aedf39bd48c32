/*
 * Full-screen popup confirming a finished recharge. onCreate fills the order id and amount views
 * from the constructor values, and a tap on the outer frame dismisses it.
 */
package com.dorviria.bestwin.mdialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lxj.fmpop.il.FullPoP
import com.dorviria.bestwin.R

//充值完成弹框
class RechargeSuccessPop(
    context: Context,
    var oderId: String,
    var sum: String,
    var success: () -> Unit
) : FullPoP(context) {

    override fun onCreate() {
        super.onCreate()
        // Both strings are shown exactly as passed in, with no formatting applied to the amount.
        findViewById<TextView>(R.id.tv_oder_id).text = oderId
        findViewById<TextView>(R.id.tv_quantity).text = sum
        findViewById<FrameLayout>(R.id.out_RelativeLayout).setOnClickListener { onOutsideClick(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wecharge_success
    }

    fun onDismiss() {

    }

    private fun onOutsideClick(view: View) {
        dismiss()
    }

    public var sBestwinTAGS: String = ""
}
