/*
 * Loads the URL passed in the "url" extra into the R.id.myweb WebView with caching disabled, hides
 * the top bar, and hides the loading placeholder once progress passes 90. initView reads the URL
 * before setupWebView loads it, so that order is required. onDestroy tears the WebView down before
 * the superclass cleanup runs. Back presses exit the app instead of navigating the web history.
 * reportPurchase separately logs a purchase to Facebook app events and to Firebase Analytics.
 */
package com.dorviria.bestwin

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import app.ui.binding.ActivityLocawebBinding
import app.clipboard.AppExitHelper
import com.android.jetpack.frame.InnerBaseViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.dorviria.bestwin.appbase.AppBaseActivity
import com.dorviria.bestwin.appbase.UDApp
import java.math.BigDecimal
import java.util.Currency

class SLocaBrowse: AppBaseActivity<InnerBaseViewModel,ActivityLocawebBinding>() {

    private var url2 = ""
    /**
     * This instance is handed to the web settings during setupWebView, so replacing the field
     * later through setWebChromeClient does not change the client already installed.
     */
    private var webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Progress is reported repeatedly; once it exceeds 90 (for example at 91), the
            // placeholder is set to GONE, and later calls set it again.
            super.onProgressChanged(view, newProgress)
            //加载进度
            if (newProgress > 90) {
                //隐藏加载提示语
                findViewById<View>(R.id.replace_include).visibility = View.GONE
            }
        }
    }

    /**
     * Built lazily on first use in initView and enabled from construction, so every back press
     * exits rather than going back in the WebView.
     */
    private val backPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppExitHelper.exitApp(this@SLocaBrowse)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_locaweb
    }

    private fun disableWebViewLongClick() {
        findViewById<WebView>(R.id.webView)?.apply {
            setOnLongClickListener { onWebViewLongClick(it) }
            isLongClickable = false
        }
    }

    /**
     * 处理长按事件
     */
    private fun onWebViewLongClick(view: View): Boolean {
        // 返回true表示消费了该事件，不进行默认处理
        return true
    }

    /**
     * 初始化WebView
     */
    private fun setupWebView() {

        // The non-null assertion throws if getInstance returns null. Settings and the chrome
        // client are applied before loadUrl, so the first load already uses LOAD_NO_CACHE.
        AbsAgentWebSettings.getInstance()!!.apply {
            toSetting(findViewById(R.id.myweb))
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            setWebChromeClient(findViewById(R.id.myweb), webChromeClient)
        }
        findViewById<WebView>(R.id.myweb)!!.apply {
            loadUrl(url2)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no "url" extra, calling toString on the null value yields the text "null".
        url2 = intent.getStringExtra("url").toString()
        findViewById<RelativeLayout>(R.id.top_ll).visibility = View.GONE
        setupWebView()
        //注册返回键回调
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun createObserver() {

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * 正确销毁 WebView
     */
    fun destroyWebView(m: WebView?) {
        // Loading about:blank and stopping first halts page work. Pending handler posts are then
        // dropped before the view is detached and destroyed. destroy comes last because the
        // WebView cannot be used after it.
        m?.let { webView ->
            // 1. 清除所有任务和资源
            webView.loadUrl("about:blank")
            webView.stopLoading()
            webView.handler?.removeCallbacksAndMessages(null)
            webView.removeAllViews()
            (webView.parent as ViewGroup).removeView(webView)

            // 2. 清除 WebChromeClient
            webView.webChromeClient = null

            // 3. 清除 WebView 标签
            webView.tag = null

            // 4. 清除 WebView 历史
            webView.clearHistory()

            // 5. 销毁 WebView
            webView.destroy()

        }

    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the view can still be found in the hierarchy.
        destroyWebView(findViewById(R.id.myweb))
        super.onDestroy()
    }

    fun reportPurchase(oid:String,gift:Double,recharge:Double)
    {
        // For example, a gift of 20 and a recharge of 100 give 120, so usdCount becomes about
        // 1.504 after the division.
        val rechargeCount = gift + recharge

        val logger = AppEventsLogger.newLogger(UDApp.instance)
        var usdCount = rechargeCount / 79.78985
        val usdAmount = BigDecimal.valueOf(usdCount) // 例如10.00
        val currency = Currency.getInstance("USD")
        // The divided amount is sent to Facebook tagged USD, while Firebase below receives the
        // undivided sum tagged INR, with price holding only the recharge part.
        logger.logPurchase(usdAmount, currency)

        val purchaseData = Bundle().apply {
            putString("currency", "INR")
            putDouble("value", rechargeCount)
            putString("product_id", oid)
            putDouble("price", recharge)
            putInt("quantity",1)
        }
        // Logged under the purchase event name with quantity fixed at 1.
        FirebaseAnalytics.getInstance(UDApp.instance).logEvent("purchase", purchaseData)
    }

    fun setWebChromeClient(client: WebChromeClient) {
        this.webChromeClient = client
    }

    /**
     * Returns the field, which can differ from the client installed on the WebView if it was
     * replaced after setup.
     */
    fun getWebChromeClient(): WebChromeClient {
        return webChromeClient
    }
}
