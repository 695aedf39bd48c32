package com.dorviria.bestwin.suview.ydweb

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.android.ext.error
import app.android.ext.info
import app.android.ext.setOnClickListeners
import app.ui.binding.OtherWebBinding
import app.clipboard.WebJsBridge
import com.android.jetpack.frame.InnerBaseViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.NestedScrollAgentWebView
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.AppBaseActivity
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.dorviria.bestwin.urdao.EntryType

/**
 * Activity that shows one web page in an AgentWeb view, using the "url" and "title" intent extras,
 * and reports load outcome and time on screen through UDApp.appViewModel.reportUserBehavior.
 */
class SJOtherBrowse : AppBaseActivity<InnerBaseViewModel, OtherWebBinding>() {

    /**
     * Set at the start of initView; every report sends System.currentTimeMillis() - startTime as a
     * millisecond string, so load reports measure from view setup rather than from the first
     * request.
     */
    private var startTime = 0L
    var errorTime: Long = 0

    private var agentWeb: AgentWeb? =null

    private var webView: NestedScrollAgentWebView? = null
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null

    private var webUrl = ""

    var pageName: String=""

    private var webTitle: String? = ""
    /**
     * Progress 91 to 100 hides the loading cover, but 90 does not. The first time this happens, an
     * H5 report is sent with status 2. Later progress events only hide the cover again.
     */
    var chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            ("rogress web："+newProgress).error("joot")
            if (newProgress > 90) {
                findViewById<View>(R.id.replace_include).visibility = View.GONE
                // loadReported is shared with onReceivedError, so only whichever of success (2) or
                // main-frame error (1) comes first is reported.
                if (!loadReported) {
                    loadReported = true
                    UDApp.appViewModel.reportUserBehavior(EntryType.H5, webTitle+"", 2,
                        (System.currentTimeMillis() - startTime).toString(), webUrl
                    )

                }
            }
        }
    }


    //Js交互方法
    private val jsInterface:WebJsBridge by lazy {   WebJsBridge(agentWeb, this,object : WebJsBridge.BridgeCallback{
        // The action value from the page is passed as the "action" extra so the home screen can
        // act on it.
        override fun onGoHome(action: Int) {     val intent = Intent(this@SJOtherBrowse, MSGHomeAc::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("action", action)
            startActivity(intent)
        }

        override fun onRecharge() {   showRechargeDialog()
            setSourceFrom("UDApp->H5")
        }

        override fun onTip(msg: String?) {}

        // The page says it is shown: the loading cover goes.
        override fun onShowGame() {
            findViewById<View>(R.id.replace_include).visibility = View.GONE
        }

        // The bridge finishes this page itself after this call.
        override fun onFinish() {}

        override fun onTokenReady() {}

    }) }


    /**
     * The back callback is added only when the page has history and removed otherwise. With no
     * history, the system back press falls through to the activity's default handling.
     */
    private var webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)


            // 页面加载完成后，通过 canGoBack() 判断是否打开 back 监听
            agentWeb?.let {
                if (it.webCreator.webView.canGoBack()) enableBackCallback()
                else  disableBackCallback()
            }


        }



        // Errors for sub-resources such as images or scripts are ignored. Only a main-frame
        // failure reports status 1, and only if nothing was reported before.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            "load error".error("joot")
            if (request?.isForMainFrame == true && !loadReported) {
                loadReported = true // 立即设置为 true
                UDApp.appViewModel.reportUserBehavior(EntryType.H5, webTitle+"", 1,
                    (System.currentTimeMillis() - startTime).toString(), webUrl
                )

            }

        }


    }
    /**
     * Created on first use and reused by enable and disable. If it runs while there is no history,
     * it only removes itself, so that press does nothing and the next back press reaches the
     * default handler.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                agentWeb?.let {
                    "当前回退的地址是===>:${it.webCreator.webView.url}".info()
                    if (it.webCreator.webView.canGoBack()) {
                        it.webCreator.webView.goBack()
                    } else {
                        disableBackCallback()
                    }
                }


            }
        }
    }

    private fun enableBackCallback() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun disableBackCallback() {
        backPressedCallback.remove()
    }

    override fun layoutId(): Int = R.layout.activity_otherweb

    override fun initData() {

    }

    override fun createObserver() {

    }
    /**
     * Guards the single load report per activity instance. It is never reset, so reloads after the
     * first report are not reported.
     */
    private var loadReported = false
    /**
     * Steps run in order: the timestamp is taken, the title bar is set, click handlers are
     * attached, and the web view is created last, after the fields the web clients read have been
     * filled.
     */
    override fun initView(savedInstanceState: Bundle?) {
        startTime = System.currentTimeMillis()
        webUrl = "${intent.getStringExtra("url")}"
        webTitle = intent.getStringExtra("title")
        // An empty or missing title, or the title "Notice", hides the title text. Any other title
        // is shown as is.
        if (TextUtils.isEmpty(webTitle)||webTitle=="Notice"){
            findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tv_title).setText(webTitle)
            findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        }
        setCurrent("H5-"+webTitle, webUrl)
        setOnClickListeners(findViewById<ImageView>(R.id.iv_back),
            findViewById<ImageView>(R.id.iv_close)) {

            // The back icon steps back through page history while there is any, and closes the
            // page otherwise. The close icon always finishes.
            if(it == findViewById<ImageView>(R.id.iv_back)) {
                if (agentWeb != null && agentWeb!!.webCreator.webView.canGoBack()) {
                    agentWeb!!.webCreator.webView.goBack()
                } else {
                    finish()
                }

            } else if (it == findViewById<ImageView>(R.id.iv_close)) {
                finish()
            }
        }
        initAgentWeb()

    }

    private fun initAgentWeb() {
        webView = NestedScrollAgentWebView(this)
        val params = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        )
        // The view is attached to the CoordinatorLayout R.id.main, filling it. Main-frame errors
        // show layout_error, whose re_load view retries. Links that would open other apps are
        // refused.
        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById<CoordinatorLayout>(R.id.main), params)
            .closeIndicator()
            .setWebView(webView)
            .setWebChromeClient(chromeClient)
            .setWebViewClient(webViewClient)
            .setMainFrameErrorView(R.layout.layout_error, R.id.re_load)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开第三方应用
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
        // Loading starts here. agentWeb stays null if preAgentWeb is null, and each later use is
        // guarded for that.
        agentWeb = preAgentWeb?.go(webUrl)
        // The bridge is exposed to page scripts under the name "android". The lazy jsInterface is
        // first built here, after agentWeb is set, so the bridge receives the live instance.
        agentWeb?.let { it.getJsInterfaceHolder().addJavaObject("android", jsInterface) }
        disableLongClick()
    }



    // 延迟隐藏加载视图
    private fun hideLoadingLater() {
        // Hides the loading cover 6 * 1000 = 6000 ms after posting, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<View>(R.id.replace_include).visibility = View.GONE
        }, 6 * 1000)
    }
    /**
     * 禁止 WebView 的长按事件
     */
    private fun disableLongClick() {
        // Consuming the long press and marking the view not long-clickable stops the default
        // text-selection and context handling.
        webView?.setOnLongClickListener { v: View? ->
            // 返回 true 表示事件已被消费，不再触发默认长按事件
            true
        }
        webView?.setLongClickable(false)
    }
    /**
     * The WebView is torn down before AgentWeb is destroyed. Then an H5TIME report sends the total
     * time since initView, before super.onDestroy.
     */
    override fun onDestroy() {
        // 删除 AgentWeb 实例
        if (agentWeb != null) {
            // 删除自定义 WebView 对象
            destroyWebView(agentWeb?.getWebCreator()?.getWebView())
            // 删除 AgentWeb 实例
            agentWeb?.destroy()
        }

        UDApp.appViewModel.reportUserBehavior(EntryType.H5TIME, webTitle+"", 2,
            (System.currentTimeMillis() - startTime).toString(), webUrl
        )

        super.onDestroy()
    }

    /**
     * Runs only on the main thread and does nothing for null. It blanks the page, stops loading,
     * drops pending handler messages, detaches the view from its parent, clears clients and
     * history, and finally destroys it.
     */
    fun destroyWebView(m: WebView?) {
        m ?: return
        // 确保在主线程中执行，如果当前不在主线程，则直接返回
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        m.loadUrl("about:blank")
        m.stopLoading()
        if (m.handler != null) {
            m.handler.removeCallbacksAndMessages(null)
        }
        m.removeAllViews()
        // 从父布局中移除 WebView 对象
        (m.parent as ViewGroup).removeView(m)
        m.webChromeClient = null
        m.tag = null
        // 清除历史记录
        m.clearHistory()
        // 销毁自定义 WebView 对象
        m.destroy()

    }

    public override fun onPause() {
        super.onPause()
        // pauseTimers pauses JavaScript timers for all WebViews in the process, not just this one,
        // and onResume resumes them.
        agentWeb?.webCreator?.webView?.onPause()
        agentWeb?.webCreator?.webView?.pauseTimers()
    }

    public override fun onResume() {
        super.onResume()
        agentWeb?.webCreator?.webView?.onResume()
        agentWeb?.webCreator?.webView?.resumeTimers()
    }
}
