/*
 * These tests drive SJOtherBrowse, the page that the user centre's customer-service icon opens,
 * against the back-end server, and call its JavaScript bridge from Kotlin the way the page's
 * script would. Each test logs in, boots, then opens the page through openServicePage. The webView
 * helper finds the WebView anywhere under R.id.main, and bridge takes the object registered under
 * "android". Each host.run advances the app's clock, so posted work finishes before the asserts
 * read views, the top activity or lastLoadedUrl.
 */
package com.dorviria.bestwin.suview.ydweb

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import app.clipboard.UserSession
import app.clipboard.WebJsBridge
import app.clipboard.crypto.DataCipher
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.lxj.fmpop.myview.BBasePop
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppTest

class WebPageTest : AppTest() {

    private fun webView(page: SJOtherBrowse): WebView = find(page.findViewById<View>(R.id.main)!!)!!

    /**
     * The search is depth-first: it returns the view itself if it is a WebView, otherwise the
     * first match among the children in order, or null when there is none. The !! in webView then
     * fails the test.
     */
    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /**
     * If nothing is registered under "android", or something other than a WebJsBridge is, the cast
     * fails the test.
     */
    private fun bridge(page: SJOtherBrowse) = shadowOf(webView(page)).getJavascriptInterface("android") as WebJsBridge

    /** Logged in, the user centre (tab 4) loaded, then its customer-service icon tapped. */
    private fun openServicePage(): SJOtherBrowse {
        val home = host.top as MSGHomeAc
        home.selectTab(4)
        host.run(1500)
        home.findViewById<View>(R.id.iv_service)!!.performClick()
        host.run(500)
        return host.top as SJOtherBrowse
    }

    @Test
    fun customerServicePageShowsAndAnswersGetToken() {
        val server = server()
        val user = logIn(server)
        boot(server)
        val page = openServicePage()
        val base = server.baseUrl()
        assertEquals("Bestwin", page.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The name is form-encoded, so for user id 7 it reads name=Player+7. The whole avatar URL
        // is encoded as one parameter, so its ':' and '/' become %3A and %2F.
        assertEquals("${base}user/customer?uid=${user.id}&name=Player+${user.id}&avatar=" +
                URLEncoder.encode("${base}image/avatar.png"), webView(page).url)

        // the host's part: the page reports its progress; the cover goes and the page time is reported
        shadowOf(webView(page)).webChromeClient!!.onProgressChanged(webView(page), 100)
        host.run(500)
        assertEquals(View.GONE, page.findViewById<View>(R.id.replace_include)!!.visibility)
        val report = user.behaviours.last()
        // The last behaviour report is the one made after progress reached 100; it carries the
        // title, status "2" and the loaded URL.
        assertEquals(listOf("Bestwin", "2", webView(page).url), listOf(report["name"], report["status"], report["content"]))

        bridge(page).getToken()
        host.run(100)
        // The token is wrapped in JSON and passed as one single-quoted JavaScript string to
        // callJSAndroid.
        assertEquals("javascript:callJSAndroid('{\"funcName\":\"callToken\",\"param\":\"${user.token}\"}')",
                shadowOf(webView(page)).lastLoadedUrl)
    }

    @Test
    fun bridgeRules() {
        val server = server()
        logIn(server)
        boot(server)
        val page = openServicePage()

        // showDialigTip: the page in front (the app's task on top) shows the tip with its text
        bridge(page).showDialigTip("Session ends in 5 min")
        host.run(300)
        // The tip is a BBasePop added directly to the decor view; single() fails if it was not
        // shown or was shown twice.
        val tip = (page.window.decorView as ViewGroup).children.filterIsInstance<BBasePop>().single()
        // Empty TextViews are dropped, so only the three texts in view order are compared.
        assertEquals(listOf("Tip", "Session ends in 5 min", "Close game"),
            tip.descendants.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }.toList())
        tip.dismiss()

        // generateCiphertext / generatePlaintext: the JSON, with the common params, through the app's cipher
        val cipher = bridge(page).generateCiphertext("{\"amount\":\"500\",\"note\":\"a b\"}")
        // This holds only if encrypting the same plaintext twice gives the same ciphertext.
        assertEquals(cipher, DataCipher.encrypt(DataCipher.decrypt(cipher)))
        val plain = JSONObject(bridge(page).generatePlaintext(cipher))
        assertEquals("500", plain.getString("amount"))
        assertEquals("a b", plain.getString("note"))
        // The merged common parameters include the session token.
        assertEquals(UserSession.token, plain.getString("token"))
        assertNotEquals(plain.toString(), cipher)

        // openService with the user's info: the customer url in a new page titled app_name
        bridge(page).openService()
        host.run(300)
        val service = host.top as SJOtherBrowse
        // The check is identity, not equality: openService must start a new activity even though
        // it loads the same URL.
        assertTrue(service !== page)
        assertEquals(webView(page).url, webView(service).url)

        // goHome(n): home, tab n
        bridge(service).goHome(3)
        host.run(300)
        val home = host.top as MSGHomeAc
        assertEquals(3, home.getCurrentTab())
        // goHome finishes both browse pages, not only the one whose bridge was called.
        assertTrue(page.isFinishing && service.isFinishing)

        // openService without user info: the failure toast, no page
        home.openCustomerService()
        host.run(300)
        val last = host.top as SJOtherBrowse
        // The user is cleared only after the page is open, so openService finds no user info and
        // must leave this page on top.
        UDApp.appViewModel.clearUser()
        bridge(last).openService()
        host.run(300)
        assertSame(last, host.top)
        assertEquals("Customer service failed to open!", ShadowToast.getTextOfLatestToast())

        // outLogin: the login cleared, home on tab 0
        bridge(last).outLogin()
        host.run(300)
        assertNull(UserSession.token)
        // outLogin returns to the existing home activity rather than starting another one.
        assertSame(home, host.top)
        assertEquals(0, home.getCurrentTab())
    }
}
