package com.dorviria.bestwin.suview.sdac.shome

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import backend.PopupsEndpoints
import backend.Users
import com.app.module.event.account.LoginStateEvent
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.iurecustom.CustomViewSwitcher
import com.dorviria.bestwin.mdialog.RegisterPop
import com.dorviria.bestwin.mdialog.WithdrawSuccessPop
import com.dorviria.bestwin.mdialog.SignInPop
import com.dorviria.bestwin.mdialog.NewsPop
import com.dorviria.bestwin.suview.iufm.HomeFragment
import com.dorviria.bestwin.suview.sdac.acotherac.SBFirst
import com.lxj.fmpop.myview.BBasePop
import java.io.File
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate
import lib.app.common.event.model.PageEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.AppTest

class HomePopupsTest : AppTest() {
    private val home get() = host.started.last { it.get() is MSGHomeAc && !it.get().isFinishing }

    private fun popups() = (home.get().window.decorView as ViewGroup).children.filterIsInstance<BBasePop>().toList()

    private val announcements = listOf("Welcome to Bestwin: new games every week", "Deposit today and get a bonus on your first recharge")

    /** The texts of the home tab's notice views (a turn writes the next notice into one, then shows it). */
    private fun noticeTexts() = ((home.get() as MSGHomeAc).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView() as ViewGroup)
        .descendants.filterIsInstance<CustomViewSwitcher>().single().children.map { it.findViewById<TextView>(R.id.item_tv_title)!!.text.toString() }.toList()

    /** What a login leaves: the login event, then a tap on the news image that continues the chain. */
    private fun logInOnHome() {
        UDApp.appLiveData.loginEvent.value = LoginStateEvent(1)
        host.run(1500)
        val news = popups().filterIsInstance<NewsPop>().single()
        news.findViewById<View>(R.id.imageView)!!.performClick()
        host.run(300)
        // The news image opened its page; Back returns home.
        host.top.finish()
        host.run(100)
        home.restart().resume()
        host.run(1500)
    }

    @Test
    fun loggedOutHomeShowsTheNotAMemberPopup() {
        boot(server())
        val popup = popups().single() as RegisterPop
        // Back does not close it; its register image opens the login screen.
        (home.get() as MSGHomeAc).onBackPressedDispatcher.onBackPressed()
        assertTrue(popup.isShowing)
        popup.findViewById<View>(R.id.register_ImageView)!!.performClick()
        host.run(300)
        assertTrue(host.top is SBFirst)
        assertTrue(!popup.isShowing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun afterLoginTheSignInDialogShowsSevenDaysAndTakingCreditsTheAward() {
        val server = server()
        val user = logIn(server).apply { signInStep = 2; lastSignIn = LocalDate.now().minusDays(1); rechargeCount = 1 }
        boot(server)
        assertTrue(popups().isEmpty())
        logInOnHome()

        val dialog = popups().filterIsInstance<SignInPop>().single()
        host.screenshot(home.get(), File("target/screens/sign-in-dialog.png"))
        val days = dialog.findViewById<ViewGroup>(R.id.floatLayout)!!.children.toList()
        assertEquals(listOf("D1", "D2", "Today", "D4", "D5", "D6", "D7"), days.map { it.findViewById<TextView>(R.id.title)!!.text.toString() })
        dialog.findViewById<View>(R.id.tv_take)!!.performClick()
        host.run(1500)
        assertEquals(BigDecimal("30"), user.balance)
        assertEquals(home.get().getString(R.string.fase_signin_success), ShadowToast.getTextOfLatestToast())
        // The home tab's refresh keeps the notices it shows, turning (a crash fails the test).
        val shown = noticeTexts()
        assertTrue(shown.any { it in announcements })
        host.run(5000)
        assertTrue((shown + noticeTexts()).containsAll(announcements))
        // The refreshes after the take are no login: the news image does not come back.
        assertTrue(popups().none { it is NewsPop })

        // A second take the same day: the server refuses it and its message is shown.
        (home.get() as MSGHomeAc).mViewModel.signIn()
        host.run(1000)
        assertEquals(BigDecimal("30"), user.balance)
        assertEquals("You have already signed in today", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theWithdrawalNoticeShowsOncePerLogin() {
        val server = server()
        val user: Users.User = logIn(server).apply { lastSignIn = LocalDate.now(); signInStep = 1; rechargeCount = 1 }
        PopupsEndpoints.withdraw(user, "50")
        boot(server)
        logInOnHome()
        val notice = popups().filterIsInstance<WithdrawSuccessPop>().single()
        assertEquals("50", notice.findViewById<TextView>(R.id.tv_quantity)!!.text.toString())
        notice.dismiss()

        // The chain runs again in the same login: no second notice.
        (home.get() as MSGHomeAc).continueAfterLaunch()
        host.run(1500)
        assertTrue(popups().none { it is WithdrawSuccessPop })

        // After a logout and a new login it shows again.
        UDApp.appLiveData.loginEvent.value = PageEvent(2)
        host.run(300)
        logInOnHome()
        assertEquals(1, popups().count { it is WithdrawSuccessPop })
    }

    @Test
    fun theWithdrawalQueryStartsAgainAfterItsRetriesRunOut() {
        val server = server()
        val user: Users.User = logIn(server).apply { lastSignIn = LocalDate.now(); signInStep = 1; rechargeCount = 1 }
        boot(server)
        logInOnHome()
        // No order yet: the app asks again every 20 s, 20 times, then stops.
        val polls = (home.get() as MSGHomeAc).mViewModel
        var turns = 0
        while (polls.withdrawRetryCount < 20 && turns++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); host.run(300) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        host.run(500)
        // The next launch step asks again (or the app did already): the order's notice shows.
        PopupsEndpoints.withdraw(user, "50")
        (home.get() as MSGHomeAc).continueAfterLaunch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        host.run(1500)
        assertEquals(1, popups().count { it is WithdrawSuccessPop })
    }
}
