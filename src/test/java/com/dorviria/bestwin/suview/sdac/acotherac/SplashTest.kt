/*
 * Checks where the start screen MStartAC leads after boot, depending on the setup the stub server
 * returns: home, the local asset page, the first game, or the local page after the init calls
 * fail. shown lists the class of every activity the host started, in order, so each test asserts
 * the whole launch path. Two tests build their own AppHost, one to pass an install referrer and
 * one to boot against a stopped server.
 */
package com.dorviria.bestwin.suview.sdac.acotherac

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.clipboard.UserSession
import app.network.endpoints.ApiEndpoints
import com.dorviria.bestwin.R
import com.dorviria.bestwin.SLocaBrowse
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.dorviria.bestwin.suview.ydweb.TGMyBrowse
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppTest

class SplashTest : AppTest() {
    private val localPage = "file:///android_asset/duimutou/index.html"

    /**
     * Each started entry yields its activity through get, and the order of the list is the order
     * of starting.
     */
    private fun shown() = host.started.map { it.get().javaClass }

    @Test
    fun splashOpensHomeWithTheServersSetup() {
        boot()
        assertEquals(listOf(MStartAC::class.java, MSGHomeAc::class.java), shown())
        // The splash finishes itself once it has opened the next screen.
        assertTrue(host.started[0].get().isFinishing)
        assertTrue(host.top.intent.getBooleanExtra("first", false))
    }

    @Test
    fun displayZeroOpensTheLocalPage() {
        // The display value is sent as a string.
        boot(server { it.addProperty("display", "0") })
        assertEquals(listOf(MStartAC::class.java, SLocaBrowse::class.java), shown())
        assertEquals(localPage, host.top.intent.getStringExtra("url"))
    }

    @Test
    fun gameModeWithATokenOpensTheFirstGame() {
        val server = server { it.addProperty("game_mode", 1) }
        // Logging in before boot is what makes game mode open the game instead of home.
        logIn(server)
        boot(server)
        assertEquals(listOf(MStartAC::class.java, TGMyBrowse::class.java), shown())
        val game = host.started[1].get().intent
        // The game url is built from the server's base URL.
        assertEquals(server.baseUrl() + "game/poker/index.html", game.getStringExtra("url"))
        assertEquals("poker", game.getStringExtra("title"))
        assertEquals("1", game.getStringExtra("version"))
        assertTrue(game.getBooleanExtra("goHome", false))
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theInstallReferrerGoesWithEachRequestAndIsKept() {
        val server = server()
        // The second AppHost argument is the install referrer, given as a query string.
        host = AppHost(server, "utm_source=ads&utm_medium=banner").boot().run(3000)
        val login = host.start(Intent(host.app, SBFirst::class.java))
        login.findViewById<EditText>(R.id.et_user)!!.setText("player@mail.example.com")
        login.findViewById<EditText>(R.id.et_pwd)!!.setText("winner123")
        login.findViewById<View>(R.id.tv_login)!!.performClick()
        host.run(1500)
        // The referrer's pairs, written as a JSON object with the same keys and values.
        val referrer = "{\"utm_source\":\"ads\",\"utm_medium\":\"banner\"}"
        assertEquals(referrer, server.requests.last { it.path == "/" + ApiEndpoints.usersLogin }.params["lastBody"])
        // The referrer is also stored in UserSession under installUrl.
        assertEquals(referrer, UserSession.getString("installUrl"))
    }

    @Test
    fun fourFailedInitCallsOpenTheLocalPage() {
        // The server is down: each call fails, the app retries three times one second apart.
        host = AppHost(server()).also { it.server.stop() }.boot().run(2500)
        // After 2.5 s the retries have not run out, so only the splash has been started.
        assertEquals(listOf(MStartAC::class.java), shown())
        host.run(1500)
        // By 4 s the first call and three retries one second apart have all failed, and the local
        // page opens.
        assertEquals(listOf(MStartAC::class.java, SLocaBrowse::class.java), shown())
        assertEquals(localPage, host.top.intent.getStringExtra("url"))
    }
}
