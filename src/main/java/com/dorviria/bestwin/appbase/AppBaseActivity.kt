/*
 * Base activity for data-binding screens. It sends loading-dialog calls to shared helpers, keeps
 * the page title and url used in behavior reports, and owns one recharge popup per activity. When
 * that popup's callback fires it sets needRefresh, and the next onResume shows a go-back popup one
 * second later whose action reopens the recharge popup, so the two popups can follow each other in
 * a loop. Network changes copy the network type name into ApiEndpoints.sessionId.
 */
package com.dorviria.bestwin.appbase

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.network.endpoints.ApiEndpoints
import app.ui.loading.dismissLoading
import app.ui.loading.showLoading
import app.network.status.NetworkStatus
import com.lxj.fmpop.Popups
import com.android.jetpack.frame.InnerBaseDataBindingActivity
import com.android.jetpack.frame.InnerBaseViewModel
import com.dorviria.bestwin.mdialog.GoBackPop
import com.dorviria.bestwin.mdialog.RechargePop
import com.dorviria.bestwin.urdao.EntryType

abstract class AppBaseActivity<VM:InnerBaseViewModel,DB:ViewDataBinding> : InnerBaseDataBindingActivity<VM, DB>() {

    //弹窗回调后置为 true，下次 onResume 时弹出返回提示
    private var needRefresh = false
    private var sourceFrom = "UDApp->Base"

    var pageTitle: String = "BaseActivity"
    var url: String = ""

    /**
     * Built lazily, so one RechargePop per activity is shared by dialogRecharge and every
     * showRechargeDialog call.
     */
    val dialogView by lazy { RechargePop(this){ needRefresh = true }.observeData(this) }

    abstract override fun initView(savedInstanceState: Bundle?)

    abstract override fun layoutId(): Int

    override fun showLoadingDialog(message: String) {
        // An empty or null message falls back to the helper's default text.
        if (TextUtils.isEmpty(message)) {
            showLoading()
        } else {
            showLoading(message)
        }
    }

    override fun dismissLoadingDialog() {
        dismissLoading()
    }

    override fun initData() {

    }

    override fun createObserver() {

    }

    /**
     * Back press and outside touches do not close it, so it closes only through the popup's own
     * controls.
     */
    val dialogRecharge by lazy { Popups.Builder(this)
            .payType(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(dialogView)
    }

    fun isNeedRefresh() = needRefresh

    fun isTopActivity(context: Context): Boolean {
        var isTop = false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the front task is examined; an empty list returns false.
        val taskInfo = manager.getRunningTasks(1)
        if (taskInfo.size <= 0) {
            return isTop
        }
        val cn = taskInfo[0].topActivity
        // True when the front task's top activity belongs to this app's package.
        return cn!!.packageName == packageName
    }

    override fun onNetworkStateChanged(netState: NetworkStatus) {
        super.onNetworkStateChanged(netState)
        ApiEndpoints.sessionId = netState.netType.typeName
    }

    fun showRechargeDialog() {
        // This guard keeps the shared dialog from being shown twice. The source is set first so
        // the dialog sees the latest setSourceFrom value.
        if (!dialogRecharge.isShowing()){
            dialogView.setSourceFrom(sourceFrom)
            dialogRecharge.show()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // The flag is cleared before posting, so a later resume does not queue a second
            // go-back popup unless the callback fires again.
            needRefresh = false
            Handler(Looper.getMainLooper()).postDelayed({ showGoBackDialog(this) }, 1000)
        }
    }
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // GOHOME is reported only when the top activity belongs to another package, with the
        // current pageTitle and url.
        if (!isTopActivity(this@AppBaseActivity)) {
            UDApp.appViewModel.reportUserBehavior(EntryType.GOHOME,pageTitle, 2, "0",url)
        }
    }

    /**
     * Passing only a title resets url to empty.
     */
    fun setCurrent(title: String, url: String = "") {
        this.pageTitle = title
        this.url = url
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    fun setSourceFrom(sourceFrom:String){
        this.sourceFrom =sourceFrom
    }
    companion object {
        /**
         * It calls onGoBack first, and the popup is destroyed on dismiss, so each call builds a
         * new GoBackPop.
         */
        private fun showGoBackDialog(activity: AppBaseActivity<*, *>){
            UDApp.appViewModel.onGoBack()
            Popups.Builder(activity)
                    .payType(true).hasShadowBg(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true).enableDrag(false)
                    .asCustom(GoBackPop(activity){activity.showRechargeDialog()})
                    .show()
        }
    }
}
