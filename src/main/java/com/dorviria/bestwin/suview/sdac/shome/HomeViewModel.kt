/*
 * Polls the withdrawal order status, loads the sign-in award list and the news banner, and
 * performs sign-in; each publishes to its own EventLiveData. Polling runs on a main-looper
 * Handler. startPolling resets the shared retry count and queries at once, and each failed query
 * posts a delayed what=0 message that queries again while isPolling holds. Busy flags stop a
 * second award fetch or sign-in from starting while one is in flight. onCleared stops polling, so
 * no delayed query runs after the view model is cleared.
 */
package com.dorviria.bestwin.suview.sdac.shome

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import com.android.jetpack.frame.InnerBaseViewModel
import com.android.jetpack.vext.request
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.net.service
import com.dorviria.bestwin.urdao.Banner
import com.dorviria.bestwin.urdao.WithdrawStatus
import com.dorviria.bestwin.urdao.SignInAward
import com.dorviria.bestwin.urdao.SignInAwardItem
import app.file.base.EventLiveData
import app.net.error.ApiResult
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class HomeViewModel(application: Application) : InnerBaseViewModel(application) {
    /**
     * Set by startPolling and cleared by stopPolling. The handler checks it before each delayed
     * query runs.
     */
    var isPolling = false
    var isSigningIn = false
    /**
     * Shared by both retry paths, so server-side failures also count toward the 5-attempt limit on
     * network errors.
     */
    var withdrawRetryCount = 0
    /**
     * Counts immediate sign-in retries after network errors. It is reset only after the retries
     * run out.
     */
    var signInRetryCount = 0
    var isFetchingAward = false
    var message = ""
    var signInItems = EventLiveData<List<SignInAwardItem>>()

    var withdrawStatus = EventLiveData<WithdrawStatus>()
    var banner = EventLiveData<Banner>()

    // 签到结果
    var signInResult = EventLiveData<ApiResult<Any>>()

    /**
     * Each what=0 message re-runs the withdrawal query, but only while isPolling is still true.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main thread, because the handler is bound to the main looper.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 如果正在轮询，则继续查询
            if (isPolling) {
                queryWithdrawalOrder()
            }
        }
    }

    private fun queryWithdrawalOrder() {
        // 检查userWithdrawOrderStatus接口是否配置
        if (!RetrofitUrlManager.getInstance().haveDomain("userWithdrawOrderStatus")) {
            // Without that domain configured, no request is made and nothing is scheduled.
            return
        }
        // Publishes the status and ends polling only when the response succeeds and carries data.
        request<WithdrawStatus>({ service.getWithdrawOrderStatus() }, success = { response ->
            if (response.isSuccess() && response.responseData != null) {
                withdrawStatus.value = response.responseData
                stopPolling()
            } else if (response.responseCode == 401 || response.responseCode == 402) {
                // 401/402 不再重试
                stopPolling()
            } else {
                // 非401/402错误，20秒后重试（最多20次）
                if (withdrawRetryCount < 20) {
                    // Each retry waits 2 × 10 × 1000 = 20,000 ms. Starting from a count of 0,
                    // twenty server-side failures keep polling for about 400 s; the twenty-first
                    // stops it.
                    withdrawRetryCount++
                    handler.sendEmptyMessageDelayed(
                        0,
                        2 * 10 * 1000L
                    )
                } else stopPolling()
            }
        }, error = {
            // 网络错误，20秒后重试（最多5次）
            if (withdrawRetryCount < 5 && isPolling) {
                // Unlike the server-failure path, this path also checks isPolling, so an error
                // that arrives after stopPolling schedules nothing. Because the count is shared,
                // three earlier server failures leave only two network retries.
                withdrawRetryCount++
                handler.sendEmptyMessageDelayed(
                    0,
                    2 * 10 * 1000L
                )
            } else stopPolling()
        })
    }

    fun startPolling() {
        // A second call while polling is active neither restarts the poll nor resets the count.
        if (isPolling) return
        // Clears any delayed query left over before the counter is reset.
        stopPolling()
        withdrawRetryCount = 0
        isPolling = true
        queryWithdrawalOrder()
    }

    fun loadSignInAward() {
        if (isFetchingAward) return
        // Set before the request is sent; both the success and error callbacks clear it.
        isFetchingAward = true
        request<SignInAward>({ service.getSignInAward() }, success = { response ->
            isFetchingAward = false
            if (response.isSuccess() && response.responseData != null && response.responseData.data != null && response.responseData.data.size == 7) {
                // Only a list of exactly 7 items is published. Any other size, or missing data,
                // leaves signInItems unchanged.
                signInItems.value = response.responseData.data
            }
        }, error = {
            isFetchingAward = false
        })
    }

    fun loadNewsList() {
        if (!RetrofitUrlManager.getInstance().haveDomain("getNewsList")) {
            // A missing domain leaves the banner as it was, whereas a failed request posts null.
            return
        }
        request<Banner>({ service.getNewsList() }, success = { response ->
            if (response.isSuccess() && response.responseData != null) {
                banner.setValue(response.responseData)
            } else {
                // Posts null on failure so observers can clear the banner.
                banner.setValue(null)
            }
        }, error = {
            banner.setValue(null)
        })
    }

    fun signIn() {
        if (isSigningIn) return
        isSigningIn = true
        request<Any>({ service.signIn() }, success = { response ->
            isSigningIn = false
            if (response.isSuccess()) {
                signInResult.value = response
            } else {
                // A server-side rejection shows the server's message and is not retried.
                Toast.makeText(UDApp.instance, response.responseMsg, Toast.LENGTH_SHORT).show()
            }
        }, error = {
            isSigningIn = false
            if (signInRetryCount < 3) {
                // Retries at once, with no delay. isSigningIn was cleared just above, so the
                // recursive call passes its guard. Together with the first attempt, that allows up
                // to four requests.
                signInRetryCount++
                signIn()
            } else {
                // Reset so the next manual sign-in gets a fresh set of retries.
                signInRetryCount = 0
                Toast.makeText(
                    UDApp.instance,
                    getApplication<Application>().resources.getString(R.string.zhsi_signin_err),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    fun stopPolling() {
        isPolling = false
        // Drops the pending what=0 retry so no further query fires.
        handler.removeMessages(0)
    }

    override fun onCleared() {
        // Removing the pending what=0 message here means no query fires after the view model is
        // cleared.
        stopPolling()
    }
}
