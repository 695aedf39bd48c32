/*
 * Tests the home activity MSGHomeAc: its five bottom tabs, the floats laid over its content, the
 * update dialog, and what happens when the setup lacks dock items. Tabs are found through their
 * TextViews, listed in the same order as the pages. page reads the ViewPager2, float looks up a
 * view by tag under the content view, and updatePop searches only the decor view's direct
 * children. Tests change the server's init JSON before boot, or the setup saved in UserSession
 * before home is started again.
 */
package com.dorviria.bestwin.suview.sdac.shome

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.descendants
import androidx.viewpager2.widget.ViewPager2
import app.clipboard.UserSession
import com.dorviria.bestwin.R
import com.dorviria.bestwin.mdialog.RegisterPop
import com.dorviria.bestwin.mdialog.NewVersionPop
import com.dorviria.bestwin.suview.sdac.acotherac.MStartAC
import com.dorviria.bestwin.suview.sdac.acotherac.SBFirst
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

class HomeTest : AppTest() {
    /**
     * Index i here is page i of the ViewPager2, and "Dock i" is the title of item i.
     */
    private val tabs = listOf(R.id.play_TextView, R.id.tickets_TextView, R.id.report_TextView, R.id.mine_TextView, R.id.profile_TextView)

    private fun MSGHomeAc.page() = findViewById<ViewPager2>(R.id.viewpage2)!!.currentItem

    /**
     * Null when no view under the content view carries the tag, which is how a hidden float is
     * detected.
     */
    private fun MSGHomeAc.float(tag: String) = findViewById<ViewGroup>(android.R.id.content)!!.findViewWithTag<View>(tag)

    /**
     * Only the decor view's direct children are searched, and the first NewVersionPop found is
     * returned.
     */
    private fun MSGHomeAc.updatePop(): NewVersionPop? =
        (window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }
            .filterIsInstance<NewVersionPop>().firstOrNull()

    @Test
    fun bootShowsFiveTabsNamedFromTheSetupWithHomeSelected() {
        // Every dock item is renamed "Dock i", so matching titles prove the labels come from the
        // setup.
        val server = server { init -> init.getAsJsonArray("dock_items").forEachIndexed { i, item -> item.asJsonObject.addProperty("name", "Dock $i") } }
        val home = boot(server).top as MSGHomeAc
        val titles = tabs.map { home.findViewById<TextView>(it)!! }
        assertEquals((0..4).map { "Dock $it" }, titles.map { it.text.toString() })
        val selected = home.getColor(R.color.ui_mian_bottom_item_text_selecte)
        // Only tab 0 is drawn in the selected colour.
        assertEquals(listOf(true, false, false, false, false), titles.map { it.currentTextColor == selected })
        assertEquals(0, home.page())
        // Logged out: the money bag floats over home, the side menu does not.
        assertNotNull(home.float("easymain"))
        assertNull(home.float("easymenu"))
    }

    @Test
    fun otherTabsNeedATokenAndActionSelectsTheTab() {
        val server = server()
        val home = boot(server).top as MSGHomeAc
        // Without a token a tab but home opens the login screen and home stays selected.
        (home.findViewById<View>(R.id.report_TextView)!!.parent as View).performClick()
        host.run(300)
        assertEquals(SBFirst::class.java, host.top.javaClass)
        assertEquals(0, home.page())
        host.top.finish()
        host.run(100)
        // Home's lifecycle is moved through restart and resume, as when the user comes back to it.
        host.started.first { it.get() === home }.restart().resume()
        // With a token the tab is selected, and the money bag leaves with the home tab.
        logIn(server)
        (home.findViewById<View>(R.id.report_TextView)!!.parent as View).performClick()
        // Selecting the tab takes effect at once, with no host.run needed before the check.
        assertEquals(2, home.page())
        // The tab's page loads its dock item's url on the first visit.
        host.run(500)
        // ViewPager2 tags its fragments "f" plus their position, so "f2" is the report tab's page.
        val page = home.supportFragmentManager.findFragmentByTag("f2")!!.requireView() as ViewGroup
        assertEquals(server.address() + "/page/share", page.descendants.filterIsInstance<WebView>().single().url)
        assertEquals(home.getColor(R.color.ui_mian_bottom_item_text_selecte), home.findViewById<TextView>(R.id.report_TextView)!!.currentTextColor)
        assertNull(home.float("easymain"))
        // action=N brings the running home back (singleTask) and selects tab N.
        assertTrue(home === host.start(Intent(home, MSGHomeAc::class.java).putExtra("action", 4)))
        host.run(300)
        assertEquals(4, home.page())
        assertTrue(home === host.top)
    }

    @Test
    fun updateDialogModesTheSixHourRuleAndTheApkDownload() {
        // Upgrade mode 1 together with an upgrade version, so the dialog appears at boot.
        val server = server { init -> init.getAsJsonObject("upgrade").run { addProperty("upgrade_mode", 1); addProperty("upgrade_versions", 20221009) } }
        var home = boot(server).top as MSGHomeAc
        // Finishes the current home, starts a new instance, and reassigns home to it before 1 s of
        // host time.
        val reopen = {
            home.finish()
            host.run(100)
            home = host.start(Intent(home, MSGHomeAc::class.java)) as MSGHomeAc
            host.run(1000)
        }
        // Mode 1: skippable; skipping lets the floats show.
        val optional = home.updatePop()!!
        optional.findViewById<View>(R.id.tv_cancel)!!.performClick()
        host.run(1000)
        assertFalse(optional.isShowing)
        assertNotNull(home.float("easymain"))
        // Within six hours of the last showing it is not shown again (the login popup comes at once); after six hours it is.
        reopen()
        assertNull(home.updatePop())
        assertTrue((home.window.decorView as ViewGroup).descendants.any { it is RegisterPop })
        // Moves the stored showing time back 6 × 60 × 60 × 1000 = 21,600,000 ms, so the next
        // reopen falls outside the six-hour window.
        UserSession.putLong("tipUpgradeTime", UserSession.getLong("tipUpgradeTime") - 6 * 60 * 60 * 1000)
        reopen()
        assertNotNull(home.updatePop())
        // Mode 2: no cancel, Back does not close it, and confirm downloads the APK and hands it to the installer.
        UserSession.saveBase(UserSession.base!!.apply { upgrade = upgrade!!.copy(upgrade_mode = 2) })
        reopen()
        val forced = home.updatePop()!!
        assertEquals(View.GONE, forced.findViewById<View>(R.id.tv_cancel)!!.visibility)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(forced.isShowing)
        forced.findViewById<View>(R.id.tv_confirm)!!.performClick()
        host.run(2000)
        // Confirming a forced update leaves the dialog open, and the money-bag float stays hidden.
        assertTrue(forced.isShowing)
        assertNull(home.float("easymain"))
        // host.outside holds the intents that left the app, and exactly one, the installer's, is
        // expected.
        val install = host.outside.single()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is handed over through the app's file provider authority.
        assertEquals("com.dorviria.bestwin.fileprovider", install.data!!.authority)
        // The downloaded file must match the stub APK byte for byte.
        assertArrayEquals(File("stubs/server/home/update.apk").readBytes(), File(home.filesDir, "apk/update.apk").readBytes())
    }

    @Test
    fun aSetupWithoutDockItemsSendsHomeBackToTheStartScreen() {
        val first = boot().top as MSGHomeAc
        // Dock items are removed from the saved setup only, before home is started again.
        UserSession.saveBase(UserSession.base!!.apply { dock_items = null })
        first.finish()
        host.run(100)
        val home = host.start(Intent(first, MSGHomeAc::class.java))
        host.run(300)
        assertTrue(home.isFinishing)
        // An MStartAC was started after this home, which sent the app back to the start screen.
        assertTrue(host.started.dropWhile { it.get() !== home }.any { it.get() is MStartAC })
    }
}
