/*
 * Tests the home tab of MSGHomeAc against the stub server. It covers what the tab shows after
 * boot, how banner taps act by jump type with and without a token, that greyed games stay shut,
 * the unread message icon, an unknown token and a lone notice. Activity starts are read from the
 * Robolectric queue rather than run, so each check reads the intent the app asked for. Banners
 * turn by themselves, so taps first bring the wanted page up; presses hold and release like a
 * finger, and time moves by idling the main looper.
 */
package com.dorviria.bestwin.suview.iufm

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.clipboard.UserSession
import com.dorviria.bestwin.R
import com.dorviria.bestwin.mdialog.NewsPop
import com.dorviria.bestwin.suview.sdac.acotherac.SBFirst
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.dorviria.bestwin.suview.ydweb.SJOtherBrowse
import com.dorviria.bestwin.suview.ydweb.TGMyBrowse
import com.dorviria.bestwin.urdao.GameItem
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lxj.fmpop.myview.BBasePop
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest

class HomeTabTest : AppTest() {
    /**
     * Read from the top activity on each use; single fails unless the fragment manager holds
     * exactly one HomeFragment.
     */
    private val home get() = (host.top as MSGHomeAc).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /**
     * The !! turns a missing id into an exception at the call site.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The activity the app asked for last (left for the test, not started). */
    private fun asked(): Intent? = shadowOf(host.app).nextStartedActivity

    private fun dismissPopups() {
        // Only BBasePop views sitting directly under the decor view are dismissed.
        val decor = host.top.window.decorView as ViewGroup
        (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BBasePop>().forEach { it.dismiss() }
    }

    private fun tapBanner(position: Int) {
        // The banner's first child is its ViewPager2.
        val pager = home.requireView().find<ViewGroup>(R.id.banner).getChildAt(0) as ViewPager2
        // The carousel turns by itself: bring the page up and tap it while it shows.
        repeat(20) {
            pager.setCurrentItem(position, false)
            // Up to 20 tries, 20 ms apart; the holder is null while the page is not laid out, and
            // a hit clicks and returns.
            idle(20)
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.let { it.itemView.performClick(); return }
        }
        throw AssertionError("banner $position never showed")
    }

    /** A press held for holdMs and a release, as a finger gives it (the games react when the release animation ends). */
    private fun press(view: View, holdMs: Long = 0) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // The hold runs the clock between down and up, and the up's time is shifted by the same
        // amount.
        idle(holdMs)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 + holdMs, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // The 600 ms after the release gives the reaction time to happen.
        idle(600)
    }

    /**
     * Builds one game entry with every GameItem field; the tests vary status and game_url.
     */
    private fun game(id: Int, name: String, status: String, url: String) = JsonObject().apply {
        addProperty("id", id); addProperty("game_name", name); addProperty("game_image", "{server}/image/$name.png")
        addProperty("game_url", url); addProperty("game_type_id", "1"); addProperty("intro_image", "")
        addProperty("game_delay_time", 0); addProperty("status", status); addProperty("game_status", 1)
        addProperty("game_version", "1"); addProperty("download_link", ""); addProperty("download_status", 0)
    }

    @Test
    fun homeTabShowsTheSetupsBannersTheFirstCategorysGamesAndTheUsersCash() {
        val server = server()
        // The cash label is checked against this balance below.
        logIn(server).apply { balance = BigDecimal("120.50"); rechargeCount = 1 }
        boot(server)
        // Clears any popups the boot put over home.
        dismissPopups()

        // Expected values are read from the init stub file rather than written here.
        val init = JsonParser.parseString(java.io.File("stubs/server/init.json").readText()).asJsonObject
        val view = home.requireView()
        val banners = (view.find<ViewGroup>(R.id.banner).getChildAt(0) as ViewPager2).adapter!!
        assertEquals(init.getAsJsonArray("banners").size(), banners.itemCount)
        @Suppress("UNCHECKED_CAST")
        val games = (view.find<RecyclerView>(R.id.classify_recyclerView).adapter as com.chad.library.adapter.base.BaseQuickAdapter<GameItem, *>).data
        val firstCategory = init.getAsJsonArray("menu_items")[0].asJsonObject.getAsJsonArray("gameList")
        // The first category's games, in the same order.
        assertEquals(firstCategory.map { it.asJsonObject["id"].asInt }, games.map { it.id })
        assertEquals(init.getAsJsonArray("menu_items").size(), view.find<RecyclerView>(R.id.tab_recyclerView).adapter!!.itemCount)
        // A balance of 120.50 shows as "$120.50".
        assertEquals("$120.50", view.find<TextView>(R.id.home_iv_u_info_cash).text.toString())
        // Logged in, so the not-logged-in view is gone.
        assertEquals(View.GONE, view.find<View>(R.id.nologin_LinearLayout).visibility)
        val notices = JsonParser.parseString(java.io.File("stubs/server/hometab.json").readText()).asJsonObject
            .getAsJsonArray("announcements").map { it.asJsonObject["content"].asString }
        val switcher = view.find<android.widget.ViewSwitcher>(R.id.serch_editText)
        // The notices from the server turn in the switcher, one every 5 s.
        host.run(5100)
        assertTrue(switcher.currentView.find<TextView>(R.id.item_tv_title).text.toString() in notices)
    }

    @Test
    fun bannerTapsActOnTheirJumpTypeAndAskForALoginFirst() {
        // Banner positions 0 to 4 carry these types in this order.
        val types = listOf(2, 5, 6, 7, 8)
        val server = server { init ->
            init.add("banners", JsonArray().apply {
                types.forEach { type ->
                    add(JsonObject().apply {
                        addProperty("banner_image", "{server}/image/banner_$type.png"); addProperty("jump_type", type)
                        addProperty("game_id", 3); addProperty("name", "Banner $type"); addProperty("jump_url", "{server}/page/$type")
                    })
                }
            })
            // A tab with no game list before the banner's game, which waits 1.5 s before it shows.
            init.getAsJsonArray("menu_items").run {
                // The second tab is taken out and its first game gets a 1.5 s delay; an empty tab
                // with id 9 goes in, and the taken tab is put back after it, last.
                val cards = remove(1).asJsonObject
                cards.getAsJsonArray("gameList")[0].asJsonObject.addProperty("game_delay_time", 1500)
                add(JsonObject().apply { addProperty("id", 9); addProperty("name", "Soon"); addProperty("image", "") })
                add(cards)
            }
        }
        boot(server)
        dismissPopups()
        // Drops any intent left from the boot; each asked() takes one intent off the queue, so the
        // next call returns the one after it or null.
        asked()
        // Without a token: all but the outside page ask for the login.
        types.forEachIndexed { i, type ->
            tapBanner(i)
            val intent = asked()!!
            // Type 7 opens its jump url outside the app even without a token; the others ask for
            // SBFirst.
            if (type == 7) assertEquals(Intent.ACTION_VIEW to server.baseUrl() + "page/7", intent.action to intent.dataString)
            else assertEquals("type $type", SBFirst::class.java.name, intent.component?.className)
        }
        // Type 8 did not open the recharge dialog either.
        assertFalse((host.top as MSGHomeAc).dialogRecharge.isShowing())

        // A token of a user the server knows.
        UserSession.saveToken(server.users.add().token)
        // Type 5 opens the game page with the game's url and its 1500 ms delay, found in the tab
        // moved past the empty one.
        tapBanner(1)
        asked()!!.let {
            assertEquals(TGMyBrowse::class.java.name, it.component?.className)
            assertEquals(server.baseUrl() + "game/teenpatti/index.html", it.getStringExtra("url"))
            assertEquals(1500, it.getIntExtra("delayedDisplay", -1))
        }
        // Type 6 opens SJOtherBrowse on its jump url.
        tapBanner(2)
        asked()!!.let { assertEquals(SJOtherBrowse::class.java.name to server.baseUrl() + "page/6", it.component?.className to it.getStringExtra("url")) }
        tapBanner(3)
        assertEquals(Intent.ACTION_VIEW, asked()!!.action)
        // Type 8 shows the recharge dialog and starts no activity.
        tapBanner(4)
        assertTrue((host.top as MSGHomeAc).dialogRecharge.isShowing())
        assertNull(asked())
        // Type 2 switches home to tab 2.
        tapBanner(0)
        assertEquals(2, (host.top as MSGHomeAc).getCurrentTab())
    }

    @Test
    fun aGreyedGameIsNotOpened() {
        val server = server { init ->
            init.getAsJsonArray("menu_items")[0].asJsonObject.add("gameList", JsonArray().apply {
                // Game 1 has status "0", game 2 has no url, and game 3 is open and has an intro
                // image.
                add(game(1, "closed", "0", "{server}/game/closed/index.html"))
                add(game(2, "nourl", "1", ""))
                add(game(3, "open", "1", "{server}/game/open/index.html").apply { addProperty("intro_image", "{server}/image/open.png") })
            })
        }
        logIn(server).rechargeCount = 1
        boot(server)
        dismissPopups()
        asked()
        val list = home.requireView().find<RecyclerView>(R.id.classify_recyclerView)
        // Holders for the three rows; !! fails if a row is not laid out.
        val items = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        items.forEachIndexed { i, item ->
            val image = item.find<ImageView>(R.id.iv_image)
            // The two shut games get a colour filter and a gone iv_status; the open one has
            // neither.
            if (i < 2) assertNotNull("game $i is grey", image.colorFilter) else assertNull(image.colorFilter)
            assertEquals(if (i < 2) View.GONE else View.VISIBLE, item.find<View>(R.id.iv_status).visibility)
        }
        press(items[0])
        press(items[1])
        assertNull(asked())
        // Nor is a greyed game recorded for the game tip: the next funds update offers none.
        home.mViewModel.refreshBalance()
        host.run(1000)
        // No NewsPop appears after the funds update.
        assertTrue((host.top.window.decorView as ViewGroup).children.none { it is NewsPop })
        // A press held past the press animation opens the game once the finger is lifted.
        press(items[2], holdMs = 300)
        // The held press on the open game asks for a page at its url.
        assertEquals(server.baseUrl() + "game/open/index.html", asked()!!.getStringExtra("url"))
    }

    @Test
    fun theMessageIconShowsTheUnreadCount() {
        val server = server()
        val user = logIn(server).apply { rechargeCount = 1 }
        boot(server)
        dismissPopups()
        val activity = host.top as MSGHomeAc
        // With no unread messages the plain icon shows and there is no alert player.
        val icon = activity.getMessageIconView()!!
        assertEquals(R.mipmap.icon_home_a, shadowOf(icon.drawable).createdFromResId)
        assertNull(activity.getAlertPlayer())

        user.unreadMessages = 2
        // Pause and resume make the activity read the unread count again.
        host.started.last().pause().resume()
        host.run(1000)
        // With two unread, the other icon shows and an alert player exists.
        assertEquals(R.mipmap.icon_home_a_b, shadowOf(icon.drawable).createdFromResId)
        assertNotNull(activity.getAlertPlayer())

        user.unreadMessages = 0
        host.started.last().pause().resume()
        host.run(1000)
        assertEquals(R.mipmap.icon_home_a, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun aTokenTheServerDoesNotKnowEndsTheLogin() {
        val server = server()
        // A token the stub server never issued.
        UserSession.saveToken("not-a-token-of-this-server")
        boot(server)
        // Boot clears it, and the not-logged-in view shows.
        assertTrue(UserSession.token.isNullOrEmpty())
        assertEquals(View.VISIBLE, home.requireView().find<View>(R.id.nologin_LinearLayout).visibility)
    }

    @Test
    fun aSingleNoticeShows() {
        // A hometab file holding only one announcement.
        val notices = java.io.File.createTempFile("hometab", ".json").apply {
            deleteOnExit(); writeText("""{"announcements": [{"content": "The only notice", "time": "2024-05-01"}]}""")
        }
        System.setProperty("bestwin.server.hometab", notices.path)
        // The property is cleared in finally, even if boot throws.
        try { boot(server()) } finally { System.clearProperty("bestwin.server.hometab") }
        val switcher = home.requireView().find<ViewGroup>(R.id.serch_editText)
        // The lone notice is among the switcher's children.
        assertTrue(switcher.children.any { it.find<TextView>(R.id.item_tv_title).text.toString() == "The only notice" })
    }
}
