package com.dorviria.bestwin.suview.sdac.shome

/**
 * 观察者5的动作：切换标签页
 */
internal open class Observer5SelectTab(private val homeAc: MSGHomeAc) : () -> Unit {
    override operator open fun invoke() {
        homeAc.selectTab(2)
    }
}
