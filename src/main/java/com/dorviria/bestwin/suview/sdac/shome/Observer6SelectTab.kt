package com.dorviria.bestwin.suview.sdac.shome

/**
 * 观察者6的动作：切换标签页
 */
internal open class Observer6SelectTab(private val homeAc: MSGHomeAc) : () -> Unit {
    override operator open fun invoke() {
        homeAc.selectTab(2)
    }
}
