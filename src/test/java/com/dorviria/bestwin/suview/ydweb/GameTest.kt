package com.dorviria.bestwin.suview.ydweb

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.dorviria.bestwin.R
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest

class GameTest : AppTest() {
    /** Opens the poker game the way the home tab's game list does. */
    private fun openPoker(): TGMyBrowse {
        val intent = Intent(host.app, TGMyBrowse::class.java)
            .putExtra("imageurl", "").putExtra("url", host.server.baseUrl() + "game/poker/index.html")
            .putExtra("title", "poker").putExtra("version", "1")
            .putExtra("link", host.server.baseUrl() + "games/poker.zip").putExtra("delayedDisplay", 0)
        val game = host.start(intent) as TGMyBrowse
        host.run(2000)
        return game
    }

    private val TGMyBrowse.web get() = findViewById<WebView>(R.id.webView)!!

    private val localIndex get() = File(host.app.filesDir, "games/poker_1/index.html")

    /** The web view reporting that a page (main frame) or one of its parts failed to load. */
    private fun TGMyBrowse.loadFails(mainFrame: Boolean) {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(web.url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
            override fun getDescription() = "refused"
        }
        shadowOf(web).webViewClient.onReceivedError(web, request, error)
    }

    @Test
    fun gameDownloadsUnzipsAndLoadsItsLocalCopy() {
        val server = server()
        logIn(server)
        boot(server)
        val game = openPoker()
        assertEquals("file:${localIndex.path}", shadowOf(game.web).lastLoadedUrl)
        assertTrue(localIndex.readText().contains("Poker"))
        assertEquals(1, server.games.requests["poker"])
        // an image or script of the page failing leaves the game and its local copy alone
        game.loadFails(mainFrame = false)
        assertEquals(View.GONE, game.findViewById<View>(R.id.replace_error_include)!!.visibility)
        assertTrue(localIndex.exists())
        // a second open loads the local copy without a download
        assertEquals("file:${localIndex.path}", shadowOf(openPoker().web).lastLoadedUrl)
        assertEquals(1, server.games.requests["poker"])
        // a zip sent chunked, with no length, downloads as well
        File(host.app.filesDir, "games").deleteRecursively()
        server.games.chunked = true
        assertEquals("file:${localIndex.path}", shadowOf(openPoker().web).lastLoadedUrl)
        assertEquals(2, server.games.requests["poker"])
    }

    @Test
    fun aBrokenDownloadShowsTheErrorPanelAndRetryDownloadsAgain() {
        val server = server()
        logIn(server)
        boot(server)
        server.games.breakDownloads += "poker"
        val game = openPoker()
        // the download failed, so the remote page was asked for; the host reports it failing too
        assertEquals(server.baseUrl() + "game/poker/index.html", shadowOf(game.web).lastLoadedUrl)
        game.loadFails(mainFrame = true)
        assertEquals(View.VISIBLE, game.findViewById<View>(R.id.replace_error_include)!!.visibility)

        server.games.breakDownloads.clear()
        val retry = game.findViewById<View>(R.id.ll_again)!!
        Thread.sleep(250) // the tap helper ignores presses in its first 200 ms (wall clock)
        val now = SystemClock.uptimeMillis()
        retry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        retry.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        host.run(2000)
        assertEquals(2, server.games.requests["poker"])
        assertEquals("file:${localIndex.path}", shadowOf(game.web).lastLoadedUrl)
    }

    @Test
    fun homeDownloadsEachPendingGameOnce() {
        val server = server { init ->
            init.getAsJsonArray("menu_items")[0].asJsonObject.getAsJsonArray("gameList")[0].asJsonObject
                .addProperty("download_status", 1)
        }
        logIn(server)
        boot(server)
        assertTrue(localIndex.exists())
        val home = host.started.last { it.get() is MSGHomeAc }
        home.pause().resume()
        host.run(1000)
        assertEquals(1, server.games.requests["poker"])
    }
}
