/*
 * Loads the remote package configuration once and publishes it through initData for the splash
 * screen to observe. On success it stores the data in UserSession and ApiRequestBuilder before
 * publishing. On failure it clears the started flag and retries after one second, up to three
 * times, then publishes null.
 */
package com.dorviria.bestwin.suview.sdac.acotherac

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.android.jetpack.frame.InnerBaseViewModel
import com.android.jetpack.vext.request
import com.dorviria.bestwin.net.service
import com.dorviria.bestwin.urdao.AppInit
import app.clipboard.ApiRequestBuilder
import app.clipboard.UserSession

class SplashViewModel(application: Application) : InnerBaseViewModel(application) {

    /**
     * Failures 1 to 3 each schedule a retry, and the fourth publishes null and resets the count to
     * zero, so at most four requests are made.
     */
    var initDataRetryCount = 0
    /**
     * Stays true after success, so later loadInitData calls do nothing. Both failure paths reset
     * it so the scheduled retry is not blocked.
     */
    private var initStarted = false
    var initRetryCount = 0

    var redirectUrl: String = ""
    var initData = MutableLiveData<AppInit>()

    // 延迟重试初始化请求，超过次数后立即再请求一次
    private fun retryInitWithDelay() {
        if (initRetryCount < 2) {
            initRetryCount++
            Handler(Looper.getMainLooper()).postDelayed({
                loadInitData()
            }, 1000)
        } else {
            initRetryCount = 0
            loadInitData()  // 重试一次
        }
    }


    private fun retryInitData() {
        if (initDataRetryCount < 3) {
            initDataRetryCount++
            // 延迟1秒后重试
            Handler(Looper.getMainLooper()).postDelayed({
                loadInitData()
            }, 1000)
        } else {
            initDataRetryCount = 0
            // 最终失败，发布空值
            initData.value = null
        }
    }

    fun loadInitData() {
        if (initStarted) return
        initStarted = true
        request({ service.getPackagesConfig() }, {
            if (it.isSuccess()) {
                // 保存返回的基础设置
                UserSession.saveBase(it.responseData)

                // 初始化API域名配置
                ApiRequestBuilder.initDomains(it.responseData)

                // Published last, so observers already see the saved session and domain settings.
                initData.value = it.responseData

            } else {
                initStarted = false
                retryInitData()
            }
        }, {
            initStarted = false
            retryInitData()
        })
    }
}
