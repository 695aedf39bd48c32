/*
 * Same shape as RechargeDoneAction: calling it selects home tab 2.
 */
package com.dorviria.bestwin.suview.sdac.shome

/**
 * 提现完成弹窗确认后的动作：切换到标签页2
 */
internal open class WithdrawalDoneAction(private val homeAc: MSGHomeAc) : () -> Unit {
    override operator open fun invoke() {
        homeAc.selectTab(2)
    }
}
