/*
 * Drives the user-centre tab of the home screen against the stub server that AppTest supplies.
 * userCentre must run first in every test, since it creates the server, logs in a known user, sets
 * that user's fields, boots, and selects tab 4. The tests then check the tab's views, the
 * clipboard, the app view model's user live data and UserSession, and the two helpers only read
 * the view tree.
 */
package com.dorviria.bestwin.suview.iufm

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.clipboard.UserSession
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.dorviria.bestwin.net.mlivedata.UpdateUiState
import com.dorviria.bestwin.suview.ydweb.SJOtherBrowse
import com.dorviria.bestwin.urdao.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import testing.AppTest

class UserCentreTest : AppTest() {

    /**
     * Throws a null-pointer error instead of returning empty when the id is not in the current
     * layout, so a missing view fails the test loudly.
     */
    private fun text(home: MSGHomeAc, id: Int) = home.findViewById<TextView>(id)!!.text.toString()

    /**
     * Pre-order walk: the view itself, then each child's subtree in index order, and a plain View
     * gives a one-element list; it reaches dialog buttons that sit in the decor view rather than
     * the content view.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Logged in as a user the server knows, booted, tab 4 opened. */
    private fun userCentre(): MSGHomeAc {
        val server = server()
        val user = logIn(server)
        // Set after logIn but before boot, so the user info the app fetches at boot already
        // carries these values.
        user.name = "Asha Rao"
        user.balance = java.math.BigDecimal("250.50")
        boot(server)
        val home = host.top as MSGHomeAc
        home.selectTab(4)
        // Host time for the tab's requests to answer and its views to fill before the caller reads
        // them.
        host.run(1500)
        return home
    }

    @Test
    fun tab4ShowsTheUser() {
        val home = userCentre()
        // The expected id is what the app itself holds after boot, so the checks compare the
        // screen with the app's own data.
        val id = UDApp.appViewModel.userInfoLiveData.value!!.data!!.id
        assertEquals("Asha Rao", text(home, R.id.iv_name))
        assertEquals(id, text(home, R.id.tv_id))
        assertEquals("$250.50", text(home, R.id.tv_balance))

        home.findViewById<View>(R.id.copy_ImageView)!!.performClick()
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(id, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun logoutForcedLogoutAndRefreshRules() {
        val home = userCentre()

        // the refresh waits 4 s (of the wall clock it reads) between calls
        var answers = 0
        val counter = Observer<UpdateUiState<UserInfo>> { if (it != null) answers++ }
        UDApp.appViewModel.userInfoLiveData.observeForever(counter)
        // Reset after observeForever, which hands over the current value at once and would
        // otherwise be counted.
        answers = 0
        // A real sleep, because the refresh compares wall-clock time and host.run does not move
        // that clock.
        Thread.sleep(4100)
        UDApp.appViewModel.refreshUserInfo()
        host.run(1000)
        assertEquals(1, answers)
        // Asked again well within 4 s of the last answered call, so it is refused and the count
        // stays at 1.
        UDApp.appViewModel.refreshUserInfo()
        host.run(1000)
        assertEquals(1, answers)
        Thread.sleep(4100)
        UDApp.appViewModel.refreshUserInfo()
        host.run(1000)
        assertEquals(2, answers)
        // Removed so that the logout and later live-data changes are not counted.
        UDApp.appViewModel.userInfoLiveData.removeObserver(counter)

        // logout through the menu's confirm dialog: the token goes, tab 0 shows
        val menu = home.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Only rows currently laid out are children of the RecyclerView, so first throws unless
        // the Logout row is on screen.
        val logoutRow = (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.it_title)?.text == "Logout" }
        logoutRow.performClick()
        host.run(300)
        // The confirm dialog's OK button is looked up through the whole decor view.
        views(home.window.decorView).filterIsInstance<Button>().first { it.text == "OK" }.performClick()
        host.run(300)
        assertNull(UserSession.token)
        assertEquals(0, home.getCurrentTab())
        assertEquals(0, home.findViewById<ViewPager2>(R.id.viewpage2)!!.currentItem)
    }

    @Test
    fun unknownTokenSendsTheAppHomeWithTheStoreCleared() {
        val home = userCentre()
        home.openCustomerService()
        host.run(300)
        // The cast fails unless customer service opened the browse page on top of home.
        val page = host.top as SJOtherBrowse

        // A token the stub server does not know, so the next fetchUserInfo gets the unknown-token
        // answer.
        UserSession.saveToken("expired-token")
        UDApp.appViewModel.fetchUserInfo()
        host.run(1000)
        assertNull(UserSession.token)
        assertNull(UserSession.getUserInfo())
        // The saved setup survives; only the token and the user info are cleared.
        assertNotNull(UserSession.base)
        assertSame(home, host.top)
        assertEquals(0, home.getCurrentTab())
        // The browse page above home is finishing, which leaves home on top with tab 0.
        assertEquals(true, page.isFinishing)
    }
}
