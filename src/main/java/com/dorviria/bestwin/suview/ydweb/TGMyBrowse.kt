/*
 * Hosts a game in a WebView and decides whether to load a locally unpacked copy under
 * filesDir/games or the remote URL passed in the intent. initView reads the extras and calls
 * loadGame, which picks the source in this order: a folder found by title when there is no
 * version, the existing Title_version folder, the remote URL when there is no download link, and
 * otherwise a zip download that is unpacked and then loaded. Every load goes through loadPage,
 * which resets the shared loadState. The bridge callbacks, the Chrome client and the WebView
 * client then record only the first outcome for that page. The loading overlay (replace_include)
 * and the error panel (replace_error_include) are shown and hidden across these paths, and the
 * back key and the retry buttons read their visibility.
 */
package com.dorviria.bestwin.suview.ydweb

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.android.fm.view.FIULL
import com.android.jetpack.frame.InnerBaseViewModel
import com.android.jetpack.vext.load.Downloader
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.JsAccessEntraceImpl
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.AppBaseActivity
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.dorviria.bestwin.urdao.EntryType
import com.dorviria.bestwin.urdao.RechargeOrder
import app.ui.binding.ActivityWeb3Binding
import app.clipboard.WebJsBridge
import app.ui.base.helper.StatusBarHelper
import app.clipboard.animation.ClickScaleHelper
import app.clipboard.animation.TapFeedbackAnimator
import app.clipboard.animation.TapAnimatorListenersKt.bindReleaseListener
import app.android.ext.error
import app.android.ext.toJson
import app.file.util.FileUtils
import app.android.ext.isNetworkConnected
import manager.DownloadListener
import java.io.File

class TGMyBrowse : AppBaseActivity<InnerBaseViewModel, ActivityWeb3Binding>() {

    /**
     * Set by loadPage; onReceivedError treats a main-frame error as a failed load only within 3000
     * ms of this time.
     */
    private var lastLoadTime = 0L

    /**
     * Delay in milliseconds before the loading overlay is hidden once the game reports it is
     * shown; 0 hides it at once.
     */
    private var delayedDisplay = 0
    /**
     * Read from the goHome extra and handed back as the result of returnHome.
     */
    private var goHome = false
    private var downloadLink: String? = null
    private var openTime = 0L
    private var lastBackPressTime = 0L
    /**
     * Null or empty means no versioned folder is expected, so loadGame searches for a folder by
     * title instead.
     */
    private var version: String? = null
    private var agentWebSettings: AbsAgentWebSettings? = null
    var extraTag:String = ""

    private var gameUrl:String = ""

    private var gameTitle:String = ""

    /**
     * -1 means no outcome has been reported for the current page yet, 1 means a tip or main-frame
     * error was recorded, and 2 means the game said it is shown; loadPage sets it back to -1.
     */
    private var loadState = -1


    /**
     * Lazy, so the callback is built on its first use in registerBackCallback. The branches are
     * checked in order: page history first, then the error panel, then the double-press exit.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) { // true = enabled
            override fun handleOnBackPressed() {

                val webView = findViewById<WebView>(R.id.webView)
                when {
                    webView != null && webView.canGoBack() -> {
                        webView.goBack() // Back to the page record
                    }
                    // While the error panel is up there is no game to protect, so one press leaves
                    // instead of asking for a second press.
                    findViewById<View>(R.id.replace_error_include).visibility == View.VISIBLE -> {
                        // Handling the Error page,the back key is configured to click
                        returnHome()
                        finish()
                    }
                    else -> { // press twice to exit
                        handleBackExit()
                    }
                }
            }

        }
    }

    /**
     * Register the callback
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun handleBackExit() {
        val currentTime = System.currentTimeMillis()
        // Presses at t=0 and t=1500 exit. Presses at t=0 and t=2500 only show the toast again and
        // restart the 2000 ms window.
        if (currentTime - lastBackPressTime > 2000) {
            // Click again to exit the toast hint
            Toast.makeText(UDApp.instance, "Press again to exit the game", Toast.LENGTH_SHORT).show()
            lastBackPressTime = currentTime
        } else {
            // Second press within 2 seconds: return to the home page and exit
            returnHome()
            finish()
        }
    }

    /**
     * Cancels any pending download for this game before opening the home activity; finishing this
     * activity is left to the caller.
     */
    private fun returnHome() :Boolean{
        releaseGameCache()
        startActivity(Intent(this, MSGHomeAc::class.java))
        return goHome
    }

    /**
     * WebView calls must run on the thread that owns the view, so other threads get an early
     * return. The page is blanked and stopped before the view is detached and destroyed.
     */
    private fun destroyWebView(m: WebView?) {

        if (null == m) {
            return
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }

        m.loadUrl("about:blank")
        m.stopLoading()
        m.handler?.removeCallbacksAndMessages(null)
        m.removeAllViews()
        (m.parent as ViewGroup).removeView(m)
        m.webChromeClient = null
        m.tag = null
        m.clearHistory()
        m.destroy()
    }

    /**
     * The tag doubles as the download key that releaseGameCache cancels. Cancellation and errors
     * fall back to the remote gameUrl, so the game still opens without a local copy.
     */
    private fun downloadGame(
        tag: String,
        url: String,
        savePath: String,
        saveName: String,
        gameFilePath: String
    ) {
        GlobalScope.launch {
            val listener = object : DownloadListener {

                override fun onCancel(
                    key: String,
                ) {
                    "${Thread.currentThread()}下载暂停 ：$key:  ".error(tag = "liu")
                    loadPage(gameUrl)
                }

                override fun onComplete(
                    key: String,
                    zipPath: String,
                    size: Long
                ) {
                    "${Thread.currentThread()}onDownLoadSuccess ：$key:  $zipPath : $size".error(tag = "liu")
                    // Takes the part before the first underscore as the game name, so a key
                    // "Puzzle_3" gives "Puzzle", while "Big_Fish_5" gives only "Big".
                    val items= key.split("_")
                    val gameName = if (items.isNotEmpty()) items[0] else key
                    FileUtils.deleteMatchingFiles(savePath, gameName,2,key)
                    FileUtils.unzip(zipPath, gameFilePath)
                    val file = File(gameFilePath)
                    // If unzipping produced no target folder, the remote page is loaded instead of
                    // a missing local one.
                    if (!file.exists()) loadPage(gameUrl)
                    else {
                        loadPage("file:$gameFilePath/index.html")
                    }
                }

                override fun onProgress(
                    key: String, progress: Int, read: Long, count: Long,
                    done: Boolean
                ) {
                    (
                        "GamseActivity---" + key + ":" + progress + "--[" + count + " ->" + read + "]--" + done
                    ).error(tag = "liu")
                }

                override fun onError(
                    key: String,
                    throwable: Throwable
                ) {
                    "${Thread.currentThread()}onDownLoadError ：${key}:  ${throwable.message}".error(tag = "liu")
                    loadPage(gameUrl)
                }
            }

            Downloader.downLoad(tag, url, savePath, saveName, false, listener)

        }
    }


    /**
     * Runs on every loadPage, so the settings, both clients and the "android" JavaScript interface
     * are applied again to the same WebView on each load. File-URL access lets an unpacked
     * index.html load the files next to it.
     */
    private fun initWebSettings() {
        agentWebSettings = AbsAgentWebSettings.getInstance()
        agentWebSettings!!.toSetting(findViewById<WebView>(R.id.webView))
        agentWebSettings!!.setWebChromeClient(findViewById<WebView>(R.id.webView), chromeClient)
        agentWebSettings!!.setWebViewClient(findViewById<WebView>(R.id.webView), webViewClient)
        // Android 4.1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            agentWebSettings!!.webSettings.setAllowFileAccessFromFileURLs(true)
            agentWebSettings!!.webSettings.setAllowUniversalAccessFromFileURLs(true)
        }

        findViewById<WebView>(R.id.webView).addJavascriptInterface(jsBridge, "android")
    }

    /**
     * Receives calls from page scripts through the "android" interface. Being lazy, it is first
     * created inside initWebSettings, after the layout exists.
     */
    private val jsBridge: WebJsBridge by lazy {
        WebJsBridge(JsAccessEntraceImpl.getInstance(findViewById<WebView>(R.id.webView)), this, object : WebJsBridge.BridgeCallback {
            override fun onShowGame() {
                if (delayedDisplay > 0) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        findViewById<View>(R.id.replace_include).visibility = View.GONE
                    }, delayedDisplay.toLong())
                } else {
                    findViewById<View>(R.id.replace_include).visibility = View.GONE
                }
                // Only the first outcome per load is reported. The duration runs from openTime, so
                // it counts from the activity opening, not from this page load.
                if (loadState == -1) {
                    loadState = 2
                    UDApp.appViewModel.reportUserBehavior(
                        EntryType.GAME, gameTitle + "", loadState, (System.currentTimeMillis() - openTime).toString(), "${findViewById<WebView>(R.id.webView).url}"
                    )
                }
            }

            override fun onFinish() {
                returnHome()
            }

            override fun onRecharge() {
                setSourceFrom("Game->${gameTitle}")
                showRechargeDialog()
            }

            override fun onTip(tip: String?) {
                // A tip from the page is recorded as failure state 1, with the tip text as the
                // detail instead of the URL.
                if (loadState == -1) {
                    loadState = 1
                    UDApp.appViewModel.reportUserBehavior(
                        EntryType.GAME, gameTitle + "", loadState, (System.currentTimeMillis() - openTime).toString(), "$tip"
                    )
                }
            }

            override fun onGoHome(index: Int) {
                // Opens home with the index in the "action" extra; this activity is not finished
                // here.
                val intent = Intent(this@TGMyBrowse, MSGHomeAc::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("action",index)
                startActivity(intent)
            }

            override fun onTokenReady() {}
        })
    }

    private var chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(
            view: WebView?,
            newProgress: Int
        ) {
            super.onProgressChanged(view, newProgress)
            "onProgressChanged: $newProgress $loadState".error(tag = "liu")
            // After a retry, loadPage has reset loadState to -1, so the error panel hides once
            // progress passes 80, for example at 81. If a failure was recorded (state 1), the
            // panel stays.
            if ( newProgress > 80 && loadState != 1) findViewById<View>(R.id.replace_error_include).visibility = View.GONE
        }
    }

    private var webViewClient = object : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            ("load error" + error.toJson()).error(tag = "liu")
            // Only the page itself failing counts; a failed image or script leaves the game running.
            if (request?.isForMainFrame == true && lastLoadTime + 3000 > System.currentTimeMillis()) {
                // Reached only when the error arrives within 3000 ms of loadPage: with a load at
                // t=10000, an error at 12500 counts and one at 13500 is ignored.
                if (loadState == -1) {
                    loadState = 1
                    UDApp.appViewModel.reportUserBehavior(
                        EntryType.GAME, gameTitle + "", loadState, (System.currentTimeMillis() - openTime).toString(), "${findViewById<WebView>(R.id.webView).url}"
                    )
                }

                // a broken local copy is removed so it is not used again
                if (view!!.url!!.contains("file:")) {
                    val filePath = "$filesDir/games"
                    FileUtils.deleteMatchingFiles(filePath, gameTitle,3)
                }

                showErrorPanel()
            }
            super.onReceivedError(view, request, error)

        }

        // Keeps every navigation inside this WebView; returning true tells the WebView the client
        // has handled the URL.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String?
        ): Boolean {
            view.loadUrl(url!!)
            return true
        }

    }

    /**
     * Scans the direct children of filePath. The last directory whose name contains gameTitle in
     * listing order wins, so "Puzzle_2" and "Puzzle_3" both match, and the one listed later is
     * used. Returns a file: URL only when that folder holds index.html; otherwise it returns null.
     */
    private fun findLocalIndex(filePath :String): String? {
        val file = File(filePath)
        if (file.exists()) {
            val files = file.listFiles()
            if (files != null && files.size != 0) {
                var  pathGame: String? = null
                for (file1 in files) {
                    val fileName = file1.name
                    if (fileName.contains(gameTitle)) {
                        if (file1.isDirectory) {
                            pathGame = file1.absolutePath
                        }
                    }
                }
                if (!TextUtils.isEmpty(pathGame)) {
                    val index = "$pathGame/index.html"
                    val indexFile = File(index)
                    if (indexFile.exists()) {
                        return "file:$index"
                    }
                }
            }
        }
        return null
    }

    private fun loadPage(url :String){
        // Settings are applied before the empty check, so an empty URL still configures the
        // WebView but loads nothing.
        initWebSettings()
        "load path:$url".error(tag = "liu")
        if (TextUtils.isEmpty(url))return
        // Resetting the state and the timestamp lets the new load's outcome be reported and its
        // errors fall inside the 3000 ms window.
        loadState = -1
        lastLoadTime = System.currentTimeMillis()
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }
    private fun loadGame() {
        // With no network or no URL the error panel is shown, even if a local copy exists.
        if (!isNetworkConnected(this) || TextUtils.isEmpty(gameUrl)) {
            showErrorPanel()
            return
        }
        findViewById<View>(R.id.replace_include).visibility = View.VISIBLE
        findViewById<View>(R.id.replace_error_include).visibility = View.GONE

        val filePath = "$filesDir/games"
        if (TextUtils.isEmpty(version)){
            val url = findLocalIndex(filePath)
            if (!TextUtils.isEmpty(url)) loadPage(url!!)
            else loadPage(gameUrl)
            return
        }
        // The versioned folder is named from title and version, so "Puzzle" with "3" gives
        // games/Puzzle_3. Only the folder's existence is checked, not index.html inside it.
        val   pathGame = "$filePath/${gameTitle}_${version}"
        val indexFile = File(pathGame)
        if (indexFile.exists()) {
            loadPage("file:$pathGame/index.html")
            return
        }
        if (TextUtils.isEmpty(downloadLink)) {
            loadPage(gameUrl)
            return
        }
        val saveName  = "${gameTitle}_${version}.zip"
        // Other downloads are cancelled before this one starts, so only one game zip is fetched at
        // a time.
        Downloader.cancelAll()
        val key = "${gameTitle}_${version}"
        downloadGame(key,downloadLink!!, filePath, saveName, pathGame)
    }

    /**
     * Tap handlers are attached each time the panel is shown. Retry runs loadGame again. Going
     * back acts only while the panel is still visible.
     */
    private fun showErrorPanel() {
        findViewById<View>(R.id.replace_error_include).visibility = View.VISIBLE
        findViewById<View>(R.id.replace_include).visibility = View.GONE
        ClickScaleHelper.instance.addClickScale(findViewById<FIULL>(R.id.ll_again), object : TapFeedbackAnimator.AnimationListener {
           override  fun onPressEnd() {
                bindReleaseListener(this)
            }

            override fun onReleaseEnd() {
                loadGame()
            }
        })
        ClickScaleHelper.instance.addClickScale(findViewById<FIULL>(R.id.ll_go_back), object : TapFeedbackAnimator.AnimationListener {
            override fun onPressEnd() {
                bindReleaseListener(this)
            }

            override fun onReleaseEnd() {
                if (findViewById<View>(R.id.replace_error_include).visibility == View.VISIBLE) {
                    returnHome()
                    finish()
                }
            }
        })

    }

    /**
     * Uses the same title_version key that loadGame gives downloadGame. Without a version no
     * download was started under a key, so nothing is cancelled.
     */
    private fun releaseGameCache() {
        if (!TextUtils.isEmpty(version)) {
            val key = "${gameTitle}_${version}"
            Downloader.cancel(key)
        }
    }

    override fun layoutId(): Int  = R.layout.activity_web3
    override fun initView(savedInstanceState: Bundle?) {
        // openTime is taken before anything loads, and every duration this activity reports is
        // measured from it.
        openTime = System.currentTimeMillis()
        StatusBarHelper.instance.setStatusBarColor(this, Color.parseColor("#262D35"), 0)
       gameTitle = "${intent.getStringExtra("title")}"
        gameUrl = "${intent.getStringExtra("url")}"
        version = intent.getStringExtra("version")
        downloadLink= intent.getStringExtra("link")
        delayedDisplay= intent.getIntExtra("delayedDisplay",0)
        goHome= intent.getBooleanExtra("goHome",false)
        setCurrent("Game-${gameTitle}", gameUrl)
        setSourceFrom("Game->${gameTitle}")
        // The game load starts before the back callback is registered.
        loadGame()
        registerBackCallback()
    }

    override fun initData() {}

    /**
     * Any recharge order with state above -1 makes the page refresh its info through the bridge.
     */
    override fun createObserver() {
        super.createObserver()
        UDApp.appLiveData.appViewModel.observe(this) { order ->
            onRechargeOrderChanged(order)
        }
    }

    private fun onRechargeOrderChanged(order: RechargeOrder?) {
        if (order != null && order.state>-1)jsBridge.callRefreshInfo()
    }

    override fun onDestroy() {
        // Playtime is reported with the final loadState and the current URL before the WebView is
        // torn down.
        UDApp.appViewModel.reportUserBehavior(
            EntryType.PLAYTIME, gameTitle + "", loadState, (System.currentTimeMillis() - openTime).toString(), "${findViewById<WebView>(R.id.webView).url}"
        )
        // destroy WebView
        if (agentWebSettings != null) {
            destroyWebView(findViewById<WebView>(R.id.webView))
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume touch the WebView only after initWebSettings has run. pauseTimers and
        // resumeTimers act on all WebViews in the process, not just this one.
        if (agentWebSettings != null) {
            findViewById<WebView>(R.id.webView).onPause()
            findViewById<WebView>(R.id.webView).pauseTimers()
        }
    }

    override fun onResume() {
        super.onResume()
        if (agentWebSettings != null) {
            findViewById<WebView>(R.id.webView).onResume()
            findViewById<WebView>(R.id.webView).resumeTimers()
            // When the base-class refresh check passes on return to the screen, the page is asked
            // through the bridge to refresh its info.
            if (isNeedRefresh()) {
                jsBridge.callRefreshInfo()
            }
        }
    }}
