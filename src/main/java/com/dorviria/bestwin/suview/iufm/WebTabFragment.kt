/*
 * Hosts one WebView per tab view. initView creates it, lazyLoadData loads it, and reloadIfStale
 * loads it again when the last load failed or the session token has changed since. Page progress
 * hides the placeholder, and a main-frame error shows the error panel. A JavaScript bridge
 * registered as "android" lets the page switch home tabs or open the recharge dialog. The WebView
 * follows the fragment's resume and pause and is destroyed with the fragment's view.
 */
package com.dorviria.bestwin.suview.iufm

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.clipboard.UserSession
import app.clipboard.WebJsBridge
import app.ui.binding.CommonFragmentBinding
import com.android.jetpack.frame.InnerBaseViewModel
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.AppBaseActivity
import com.dorviria.bestwin.appbase.AppBaseFragment
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.just.agentweb.JsAccessEntraceImpl

/**
 * 底部导航1-3（及无用户页时的4）：the web page of the dock item bound by bindDockItem, loaded when
 * the tab is first shown. The placeholder covers it until the page is nearly loaded; a failed
 * load shows the error panel, whose retry loads it again.
 */
class WebTabFragment : AppBaseFragment<InnerBaseViewModel, CommonFragmentBinding>() {

    /**
     * Null before initView and after onDestroyView; every later use goes through a safe call or an
     * early return.
     */
    private var webView: WebView? = null

    //页面是否加载失败
    private var loadFailed = false

    //加载页面时的登录token，token变化后页面需要重新加载
    private var loadedToken: String? = null

    /**
     * The initializer dereferences webView with !!, so the bridge must not be touched until
     * webView is assigned; initView assigns it just before registering the bridge.
     */
    private val jsBridge: WebJsBridge by lazy {
        WebJsBridge(
            JsAccessEntraceImpl.getInstance(webView!!),
            activity as AppBaseActivity<*, *>,
            object : WebJsBridge.BridgeCallback {
                override fun onGoHome(index: Int) {
                    (activity as? MSGHomeAc)?.selectTab(index)
                }

                // The tip, game, finish and token-ready callbacks do nothing in this tab.
                override fun onTip(msg: String?) {}

                override fun onRecharge() {
                    (activity as? AppBaseActivity<*, *>)?.showRechargeDialog()
                }

                override fun onShowGame() {}

                override fun onFinish() {}

                override fun onTokenReady() {}
            })
    }

    override fun layoutId(): Int = R.layout.fragment_common

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initView(savedInstanceState: Bundle?) {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress above 90 counts as loaded enough to uncover the page. The placeholder
                // stays hidden until loadPage shows it again.
                if (newProgress > 90) {
                    mDatabind.replaceInclude.llPlaceholder.visibility = View.GONE
                }
            }
        }
        view.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only a failure of the page itself counts, not of one of its resources.
                if (request == null || request.isForMainFrame) {
                    // Setting this flag lets reloadIfStale reload after a failure even when the
                    // token is unchanged.
                    loadFailed = true
                    mDatabind.replaceErrorInclude.errorLayout.visibility = View.VISIBLE
                }
            }
        }
        mDatabind.webviewRelativeLayout.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Assigned before addJavascriptInterface on the next line, because that call first touches
        // jsBridge, whose lazy initializer reads webView.
        webView = view
        view.addJavascriptInterface(jsBridge, "android")
        mDatabind.replaceErrorInclude.errorLayout.visibility = View.GONE
        // Retry goes through loadPage, which clears the failure flag and hides this panel again
        // before loading.
        mDatabind.replaceErrorInclude.againLayout.setOnClickListener { loadPage() }
    }

    override fun lazyLoadData() {
        loadPage()
    }

    /**
     * Called when the current tab is tapped again: reloads the page when its last load failed or
     * the login changed since it was loaded.
     */
    fun reloadIfStale() {
        if (webView == null) return
        // Compares the token recorded when the page started loading with the current one. If the
        // user has logged in or out since then, they differ and the page loads again.
        if (loadFailed || loadedToken != UserSession.token) {
            loadPage()
        }
    }

    private fun loadPage() {
        val url = dockItem?.menu_url
        // An empty or missing menu_url returns here, so the page, the flags and both panels stay
        // as they were.
        if (TextUtils.isEmpty(url)) return
        loadFailed = false
        // The token is recorded when the load starts, not when it finishes.
        loadedToken = UserSession.token
        mDatabind.replaceErrorInclude.errorLayout.visibility = View.GONE
        mDatabind.replaceInclude.llPlaceholder.visibility = View.VISIBLE
        webView?.loadUrl(url!!)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        // The WebView is paused before the fragment's own pause handling runs.
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        webView?.let {
            mDatabind.webviewRelativeLayout.removeView(it)
            // The view is removed from its parent before it is destroyed. Nulling the field
            // afterwards makes reloadIfStale, onResume and onPause do nothing until initView makes
            // a new view.
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }
}
