/*
 * Boots to the bundled local page and checks how it is set up: the asset url, loading with no
 * cache, a hidden top bar, a loading cover that goes at full progress, and back closing the
 * screen.
 */
package com.dorviria.bestwin

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest

class LocalPageTest : AppTest() {
    @Test
    fun showsTheBundledPageAndBackLeavesTheApp() {
        // An init whose display is "0" makes SLocaBrowse the top screen, which the cast below
        // requires.
        boot(server { it.addProperty("display", "0") })
        val page = host.top as SLocaBrowse
        val web = page.findViewById<WebView>(R.id.myweb)!!
        assertEquals("file:///android_asset/duimutou/index.html", shadowOf(web).lastLoadedUrl)
        assertEquals(WebSettings.LOAD_NO_CACHE, web.settings.cacheMode)
        assertEquals(View.GONE, page.findViewById<View>(R.id.top_ll)!!.visibility)
        val loading = page.findViewById<View>(R.id.replace_include)!!
        assertEquals(View.VISIBLE, loading.visibility)
        // The host's part: the web view reports its progress to the client the page attached.
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        // The cover hides only once progress reaches 100.
        assertEquals(View.GONE, loading.visibility)

        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
