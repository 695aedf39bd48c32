/*
 * Splash screen that waits for the remote configuration, then opens one next screen and closes
 * itself. onResume asks SplashViewModel to load the configuration. The observer set in initView
 * then picks the target: the first game in TGMyBrowse, the home screen, or a local asset page in
 * SLocaBrowse.
 */
package com.dorviria.bestwin.suview.sdac.acotherac

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.dorviria.bestwin.R
import com.dorviria.bestwin.SLocaBrowse
import com.dorviria.bestwin.appbase.AppBaseActivity
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.dorviria.bestwin.suview.ydweb.TGMyBrowse
import app.network.endpoints.ApiEndpoints
import app.ui.binding.ActivitySplashBinding
import app.clipboard.UserSession
import app.android.ext.screenHeight
import app.android.ext.screenWidth

class MStartAC :
    AppBaseActivity<SplashViewModel, ActivitySplashBinding>() {

    override fun layoutId() = R.layout.activity_splash


    var targetUrl = ""

    override fun initView(savedInstanceState: Bundle?) {
        // A duplicate launch into an existing task closes right away without setting up the
        // observer.
        if (!isTaskRoot) { finish(); return }
        ApiEndpoints.appVersion = "${screenWidth}x${screenHeight}"

        var intent: Intent = Intent(this, SLocaBrowse::class.java)
        viewModel.initData.observe(this, Observer { config ->

            if (config == null || config.isDisplay()) {
                // The view model publishes null only after its final failed retry. isDisplay also
                // forces the local page.
                intent = putDefaultUrl(intent)
            } else {
                if (config.game_mode == 1&&config.game_list!=null) {
                    val gameList = config.game_list!!
                    // The game screen needs a non-empty list and a non-empty session token;
                    // otherwise control falls through to the dock check below.
                    if (gameList.size > 0 && !TextUtils.isEmpty(UserSession.token)) {
                        intent = Intent(this, TGMyBrowse::class.java)
                        intent.putExtra("imageurl",gameList[0].game_image)
                        intent.putExtra("url",gameList[0].game_url)
                        intent.putExtra("title",gameList[0].game_name)
                        intent.putExtra("version",gameList[0].game_version)
                        intent.putExtra("link",gameList[0].download_link)
                        intent.putExtra("delayedDisplay",gameList[0].game_delay_time)
                        intent.putExtra("goHome", true)
                        startActivity(intent)
                        finish()
                        return@Observer
                    }
                }
                if (config.dock_items!=null) {
                   val dockItems = config.dock_items!!
                    // Home opens when there is at least one dock item and interface_address is
                    // set. An empty list or a missing address gives the local page.
                    if (dockItems.size >= 1 && config.interface_address!=null) {
                        intent = Intent(this, MSGHomeAc::class.java)
                        intent.putExtra("first", true)
                    }else{
                        intent = putDefaultUrl(intent)
                    }
                }else{
                    intent = putDefaultUrl(intent)
                }
            }
            startActivity(intent)
            finish()
        })

    }
    /**
     * Adds the url extra to the given SLocaBrowse intent and returns the same object.
     */
    private fun putDefaultUrl(intent: Intent): Intent {
        intent.putExtra("url", "file:///android_asset/duimutou/index.html")
        return intent
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, but the view model ignores the call while a request is running or
        // after one has succeeded.
        viewModel.loadInitData()
    }

    override fun initData() {

    }




}
