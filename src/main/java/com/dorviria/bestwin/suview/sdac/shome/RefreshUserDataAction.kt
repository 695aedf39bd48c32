/*
 * Action that, when invoked, calls continueAfterLaunch on the given home activity.
 */
package com.dorviria.bestwin.suview.sdac.shome

/**
 * 刷新用户数据动作：触发HomeActivity刷新用户信息
 */
internal open class RefreshUserDataAction(private val homeAc: MSGHomeAc) : () -> Unit {
    override operator open fun invoke() {
        homeAc.continueAfterLaunch()
    }
}
