/*
 * App-wide view model that loads user info, recharge amounts and pay channels into event live
 * data, submits top-up requests, and polls the recharge order status. Polling runs on a
 * main-looper Handler: startPolling queries at once, and later queries are scheduled as message 0
 * with a 5000 ms delay while the polling flag stays true. A positive order state triggers
 * reportOrder, which refreshes user info. State 1 also stops polling, logs the purchase to
 * Facebook and Firebase, and publishes the order to UDApp state. retryCount is shared by the poll
 * limit and the report retries, and the report, behavior and log calls ignore their results.
 */
package com.dorviria.bestwin.uoverall

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.clipboard.ApiRequestBuilder
import app.clipboard.UserSession
import app.file.base.EventLiveData
import com.android.jetpack.frame.InnerBaseViewModel
import com.android.jetpack.vext.request
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.net.mlivedata.UpdateUiState
import com.dorviria.bestwin.net.service
import com.dorviria.bestwin.urdao.EntryType
import com.dorviria.bestwin.urdao.RechargeAmount
import com.dorviria.bestwin.urdao.UserInfo
import com.dorviria.bestwin.urdao.PayChannel
import java.math.BigDecimal
import java.util.Currency
import java.util.HashMap
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * app级别的viewModel
 */
class AppViewModel(application: Application) : InnerBaseViewModel(application) {


    /**用户信息*/
    var userInfoLiveData = EventLiveData<UpdateUiState<UserInfo>>()

    /**充值列表*/
    var rechargeListLiveData =
        EventLiveData<ArrayList<RechargeAmount>>()

    //支持支付类型
    var payTypeLiveData =
        EventLiveData<ArrayList<PayChannel>>()

    /**支付结果*/
    var payResultLiveData = EventLiveData<UpdateUiState<String>>()

    /**重试次数*/
    var retryCount = 0

    /**
     * Guard that makes submitPay ignore calls while a top-up request is in flight; both callbacks
     * reset it.
     */
    private var paying = false

    /**
     * Time of the last refresh-triggered fetch. 0 means the next refreshUserInfo acts as a first
     * call, and fetchUserInfo's error path resets it to 0.
     */
    var lastUpdateTime = 0L

    /**
     * Counts consecutive failed status queries. Any response resets it, so network errors get at
     * most 5 delayed retries in a row.
     */
    var rechargeRetryCount = 0

    /**
     * Read by the handler, so clearing it makes any message still delivered do nothing.
     */
    var polling = false

    /**
     * Keeps fetchUserInfo to one request at a time; both callbacks clear it.
     */
    var loadingUserInfo = false

    var orderId = ""

    /**
     * Minimum gap between refreshes. For example, a call 3000 ms after the last fetch does
     * nothing, and one at 4500 ms fetches.
     */
    var refreshIntervalMs = 4000L

    /**最大轮询次数*/
    private val maxPollingRetryCount = 20

    /**
     * Every poll is scheduled here as message 0, so stopPolling's removeMessages(0) cancels all
     * pending polls.
     */
    private val messageHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (polling) {
                queryRechargeOrder()
            }
        }

    }

    /**
     * Sends the order id. On success it refreshes user info, and a response of "1" resets
     * retryCount and schedules another status query in 5 s. A failure or error goes to
     * retryReportOrder.
     */
    private fun reportOrder(oid: String) {
        val params = HashMap<String, String>()
        params["id"] = oid
        request({ service.reportOrder(ApiRequestBuilder.buildRequestBody(params)) },
            {
                if (it.isSuccess()) {
                    fetchUserInfo()
                    if (!TextUtils.isEmpty(it.responseData) && it.responseData == "1") {
                        retryCount = 0
                        messageHandler.sendEmptyMessageDelayed(0, 5000)
                    }
                } else {
                    retryReportOrder(oid)
                }
            }, {
                retryReportOrder(oid)
            })
    }


    /**查询充值订单*/
    private fun queryRechargeOrder() {
        request({ service.getRechargeOrderStatus() }, {
            rechargeRetryCount = 0
            if (it.isSuccess() && it.responseData != null) {
                // State 0 re-polls every 5 s until retryCount reaches 20. After that no message is
                // scheduled, but the polling flag stays true.
                if (it.responseData!!.state == 0 && retryCount < maxPollingRetryCount) {
                    retryCount++
                    messageHandler.sendEmptyMessageDelayed(0, 5000)
                } else if (it.responseData!!.state > 0) {
                    //充值成功
                    reportOrder(it.responseData!!.id)
                    // Any positive state is reported, but only state 1 ends polling. Other
                    // positive states keep polling within the same limit.
                    if (it.responseData!!.state == 1) {
                        // Stopping first means a poll scheduled later by reportOrder's "1"
                        // response reaches the handler with polling false and is ignored.
                        stopPolling()
                        logPurchase(
                            it.responseData!!.id,
                            it.responseData!!.gift_amount.toDouble(),
                            it.responseData!!.recharge_amount.toDouble()
                        )
                        // Publishes the finished order to app-level state for other screens.
                        UDApp.instance.appStateValue.appViewModel.value = it.responseData!!

                    } else if (retryCount < maxPollingRetryCount) {
                        //状态未完成则继续查询
                        retryCount++
                        messageHandler.sendEmptyMessageDelayed(0, 5000)
                    }
                }
            } else if (retryCount < maxPollingRetryCount) {
                // An unsuccessful or empty response uses up the same 20-query budget as state 0.
                retryCount++
                messageHandler.sendEmptyMessageDelayed(0, 5000)
            }
        }, {
            if (rechargeRetryCount < 5) {
                rechargeRetryCount++
                messageHandler.sendEmptyMessageDelayed(0, 5000)
            }
        })
    }


    /**
     * Retries at once with no delay while retryCount is below 4, so from 0 there are four retries
     * before it resets to 0. It shares retryCount with polling, so these retries use up the poll
     * budget.
     */
    private fun retryReportOrder(oid: String) {
        if (retryCount < 4) {
            retryCount++
            reportOrder(oid)
        } else {
            retryCount = 0
        }
    }


    /**
     * JvmOverloads gives Java callers a no-argument form. Only a successful non-null result is
     * saved to UserSession and posted, with the given type, and a failure posts nothing.
     */
    @JvmOverloads fun fetchUserInfo(type: Int = UpdateUiState.defaultCode) {
        if (loadingUserInfo) {
            return
        }
        loadingUserInfo = true
        val update = UpdateUiState<UserInfo>()
        update.type = type
        request({
            service.getPersonalInfo()
        }, {
            loadingUserInfo = false
            if (it.isSuccess() && it.responseData != null) {
                UserSession.saveUserInfo(it.responseData!!)
                update.successCode = it.responseCode
                update.data = it.responseData!!
                userInfoLiveData.value = update
            }
        }, {
            loadingUserInfo = false
            // Resetting this makes the next refreshUserInfo fetch immediately instead of waiting
            // for the interval.
            lastUpdateTime = 0
        })
    }

    fun fetchPayTypes() {
        request({
            service.getPayTypes()
        }, {
            // On failure or error the current list is assigned back, so a failed load never clears
            // it.
            payTypeLiveData.value = if (it.isSuccess() && it.responseData != null) {
                it.responseData!!
            } else payTypeLiveData.value
        }, {
            payTypeLiveData.value = payTypeLiveData.value
        })
    }

    /**提交支付*/
    fun submitPay(user: String, phone: String, email: String, rsid: String, rcid: String) {
        if (paying) {
            return
        }
        paying = true
        val params = HashMap<String, String>()
        params["name"] = user
        params["email"] = email
        params["mobile"] = phone
        params["rsid"] = rsid
        params["rcid"] = rcid
        val response = UpdateUiState<String>()

        // Success and error both post a result. On error the code comes from errCode and the tag
        // is the localized recharge-failed text.
        request({ service.topUp(ApiRequestBuilder.buildRequestBody(params)) }, {
            paying = false
            response.successCode = it.responseCode
            response.tag = it.responseMsg
            response.data = it.responseData
            payResultLiveData.value = response
        }, {
            paying = false
            response.successCode = it.errCode
            response.tag =
                getApplication<Application>().resources.getString(R.string.vdsd_recharge_failed)
            payResultLiveData.value = response
        })
    }

    /**开始轮询*/
    fun startPolling() {
        // If polling is already on, this does nothing. Otherwise it clears stale messages and
        // resets retryCount, so the full limit of 20 is available again.
        if (polling) {
            return
        }
        stopPolling()
        polling = true
        retryCount = 0
        queryRechargeOrder()
    }

    /**停止轮询*/
    fun stopPolling() {
        polling = false
        messageHandler.removeMessages(0)
    }

    /**从支付页返回（返回提示弹出时）：开始轮询充值订单*/
    fun onGoBack() {
        startPolling()
    }

    /**返回提示的"已支付"：立即重新查询充值订单*/
    fun submit() {
        // Stopping first clears the flag that would make startPolling return early, so a query
        // runs right away even mid-poll.
        stopPolling()
        startPolling()
    }

    fun logPurchase(
        oid: String,
        promo_recharge_amount: Double,
        recharge_amount: Double
    ) {
        val valueToSum = promo_recharge_amount + recharge_amount
        val logger = AppEventsLogger.newLogger(UDApp.instance)
        // Converts the INR total to USD for Facebook. For example, 100 recharge plus 20 gift gives
        // 120 / 79.78985 ≈ 1.504 USD.
        val inrToUsdRate = 79.78985
        logger.logPurchase(
            BigDecimal.valueOf(valueToSum / inrToUsdRate),
            Currency.getInstance("USD")
        )
        val params = Bundle()
        // Firebase gets the unconverted sum in INR, while price holds only the recharge part.
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
        params.putDouble(FirebaseAnalytics.Param.VALUE, valueToSum)
        params.putString("product_id", oid)
        params.putDouble(FirebaseAnalytics.Param.PRICE, recharge_amount)
        params.putInt(FirebaseAnalytics.Param.QUANTITY, 1)
        FirebaseAnalytics.getInstance(UDApp.instance)
            .logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }


    /**充值列表*/
    fun fetchRechargeList() {
        request({
            service.getRechargeStrategies()
        }, {
            rechargeListLiveData.value = if (it.isSuccess() && it.responseData != null) {
                it.responseData!!.list
            } else {
                rechargeListLiveData.value
            }

        }, {
            rechargeListLiveData.value = rechargeListLiveData.value
        })
    }


    //刷新用户信息：首次调用时刷新；之后超过刷新间隔再刷新
    fun refreshUserInfo() {
        // On the first call it re-emits the cached value, or one rebuilt from UserSession, so
        // observers show data before the fetch returns.
        if (lastUpdateTime == 0L) {
            lastUpdateTime = System.currentTimeMillis()
            if (userInfoLiveData.value != null) {
                userInfoLiveData.value = userInfoLiveData.value
            } else {
                val user = UserSession.getUserInfo()
                if (user != null) {
                    val response =
                        UpdateUiState<UserInfo>()
                    response.codeValue = UpdateUiState.defaultCode
                    response.data = user
                    userInfoLiveData.value = response
                }
            }
            fetchUserInfo()
        } else if (System.currentTimeMillis() - lastUpdateTime > refreshIntervalMs) {
            lastUpdateTime = System.currentTimeMillis()
            fetchUserInfo()
        }
    }


    fun reportUserBehavior(
        direction: EntryType,
        name: String,
        status: Int,
        time: String,
        content: String,
    ) {
        // Sent only when the "userBehaviorCollection" domain is registered with
        // RetrofitUrlManager; the result is ignored.
        if (!RetrofitUrlManager.getInstance()
                .haveDomain("userBehaviorCollection")
        ) {
            return
        }
        val params = HashMap<String, String>()
        params["type"] = direction.type.toString()
        params["name"] = name
        params["status"] = status.toString()
        params["content"] = content
        params["time"] = time

        request({
            service.collectUserBehavior(ApiRequestBuilder.buildRequestBody(params))
        }, {

        }, {

        })
    }

    fun reportPayment(
        order_id: String,
        status: String,
        pay_url: String,
        sourceFrom: String?,
    ) {
        val params = HashMap<String, String>()
        params["order_id"] = order_id
        params["status"] = status
        params["pay_url"] = pay_url
        // A source like "a->b" sends source_type a and recharge_position b. Without "->" neither
        // key is sent, and segments after the second are dropped.
        if (!TextUtils.isEmpty(sourceFrom)) {
            if (sourceFrom!!.contains("->")) {
                val split = sourceFrom.split("->")
                params["source_type"] = split[0]
                params["recharge_position"] = split[1]
            }
        }
        request({
            service.reportPayment(ApiRequestBuilder.buildRequestBody(params))
        }, { }, { })
    }


    fun reportLog(content: String) {
        // Sent only when the "reportlog" domain is registered, and failures are ignored.
        if (!RetrofitUrlManager.getInstance().haveDomain("reportlog")) {
            return
        }
        val params = HashMap<String, String>()
        params["content"] = content
        request({
            service.reportLog(ApiRequestBuilder.buildRequestBody(params))
        }, {
        }, {
        })
    }

    /**退出登录：清除用户信息*/
    fun clearUser() {
        // Clears only the live data; UserSession's saved user is left unchanged.
        userInfoLiveData.value = null
    }


}
