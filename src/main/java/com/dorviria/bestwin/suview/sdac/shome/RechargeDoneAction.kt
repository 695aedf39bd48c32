/*
 * A function object over the home activity; invoking it selects its tab 2.
 */
package com.dorviria.bestwin.suview.sdac.shome

/**
 * 充值完成弹窗的动作：切换到标签页2
 */
internal open class RechargeDoneAction(private val homeAc: MSGHomeAc) : () -> Unit {
    override operator open fun invoke() {
        homeAc.selectTab(2)
    }
}
