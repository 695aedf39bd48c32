/*
 * Sets up process-wide services when the app starts: MMKV storage, event logging, analytics, the
 * API layer, a connectivity receiver and install-referrer lookup. The referrer is fetched once,
 * parsed into JSON, saved in UserSession under "installUrl" and put in ApiEndpoints.lastBody, and
 * later launches reuse the saved value. The companion object holds the singleton and lazily
 * created shared state. appViewModel is built from instance, so it must not be read before
 * onCreate assigns it.
 */
package com.dorviria.bestwin.appbase

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.TextUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.jetpack.frame.InnerApp
import com.android.jetpack.request.manager.NetworkStateReceiver
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.dorviria.bestwin.uoverall.AppViewModel
import com.tencent.mmkv.MMKV
import lib.api.core.setup.ApiInitializer
import lib.api.core.setup.ApiSettings
import lib.app.common.event.model.PageEvent
import app.network.endpoints.ApiEndpoints
import lib.app.common.state.AppLiveData
import lib.app.common.store.AppLoader
import app.clipboard.UserSession
import lib.events.AppEvents
import app.android.ext.isEnabled
import org.json.JSONObject

class UDApp : InnerApp() {

    var extraText: String = ""

    val appViewModelValue: AppViewModel
        get() = appViewModel

    val appStateValue: AppLiveData
        get() = appLiveData

    override fun onCreate() {
        super.onCreate()
        // Assigned first because the lazy appViewModel and clearAndOpenHome both go through
        // instance.
        instance = this
        isEnabled = true
        // MMKV keeps its data in the MCache folder under the app's private files directory.
        MMKV.initialize(filesDir.absolutePath + "/MCache")
        initAppEvents()
        initFirebase()
        registerNetworkReceiver()
        fetchInstallReferrer()
        AppLoader.load()
    }

    private fun initAppEvents() {
        AppEvents.init(this)
        AppEventsLogger.activateApp(this)
    }

    private fun registerNetworkReceiver() {
        val receiver = NetworkStateReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, filter)
    }

    private fun initFirebase() {
        ApiInitializer.initialize(ApiSettings, this)
        FirebaseAnalytics.getInstance(this)
    }

    private fun fetchInstallReferrer() {
        val referrer = UserSession.getString("installUrl")
        // A saved referrer skips the client connection, so the Play referrer service is asked
        // again only until one parsed result has been stored.
        if (!TextUtils.isEmpty(referrer)) {
            ApiEndpoints.lastBody = referrer
            return
        }
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // If no details come back, the connection is closed and the callback returns
                    // early.
                    val details = referrerClient.installReferrer ?: return referrerClient.endConnection()
                    val referrerUrl = details.installReferrer
                    if (!TextUtils.isEmpty(referrerUrl)) {
                        // Turn the "key=value&key=value" referrer into a JSON object
                        val referrerJson = JSONObject()
                        for (referrer in referrerUrl.split("&")) {
                            // Parts without "=" are dropped, and only the text between the first
                            // and second "=" is kept. For "a=1&b&c=x=y" this gives
                            // {"a":"1","c":"x"}. A repeated key keeps its last value.
                            val keys = referrer.split("=")
                            if (keys.size > 1) {
                                referrerJson.put(keys[0], keys[1])
                            }
                        }
                        // Nothing is saved when no pair parsed, so the next launch queries the
                        // service again.
                        if (referrerJson.length() > 0) {
                            ApiEndpoints.lastBody = referrerJson.toString()
                            UserSession.put("installUrl", referrerJson.toString())
                        }
                    }
                    referrerClient.endConnection()
                } else referrerClient.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    fun clearAndOpenHome() {
        UserSession.clearLogin()
        appLiveData.pageEvent.post(PageEvent(2))
        val intent = Intent(instance, MSGHomeAc::class.java)
        // NEW_TASK is required because startActivity is called on the application context rather
        // than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("action", 0)
        instance.startActivity(intent)
    }

    companion object {

        lateinit var instance: UDApp

        val appLiveData: AppLiveData by lazy { AppLiveData() }

        /**
         * On first access this reads instance, which throws if onCreate has not assigned it yet.
         */
        val appViewModel: AppViewModel by lazy { AppViewModel(instance) }
    }
}
