/*
 * Drives the recharge dialog on the home screen against the stub backend, as a logged-in user. A
 * filled form creates one order, opens its pay link outside the app, copies it, reports it and
 * closes the dialog; an empty field sends nothing. After a return from the browser a prompt shows
 * once and polling starts, and only a paid order ends it with the success popup. The helpers tap
 * with a down and up pair, gather the attached views under the window, and replay the lifecycle of
 * leaving for a browser.
 */
package com.dorviria.bestwin.mdialog

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.home.classify.PayModeAdapter
import app.home.classify.RechargeAmountAdapter
import app.clipboard.UserSession
import backend.BackendServer
import backend.RechargeEndpoints
import backend.Users
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.suview.iufm.HomeFragment
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.dorviria.bestwin.suview.ydweb.SJOtherBrowse
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import testing.AppTest

/**
 * Native graphics lets host.screenshot draw real pixels of the dialog.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RechargeTest : AppTest() {
    private lateinit var srv: BackendServer
    private lateinit var user: Users.User
    /**
     * Both are read from host.top on each use, so they follow whichever activity is on top.
     */
    private val home get() = host.top as MSGHomeAc
    private val dialog get() = home.dialogView

    /** Boots to home as a logged-in user and opens the recharge dialog with the home tab's deposit. */
    private fun openDialog() {
        srv = server()
        user = logIn(srv)
        boot(srv)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        tap(tab.mDatabind.homeEventDetail)
        // Runs the clock 2 s so the dialog's lists are filled before the tests read them.
        host.run(2000)
    }

    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The up carries the down's time and comes 50 ms later, so the view sees one tap; the 600
        // ms after it lets the click's work run.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        host.run(600)
    }

    private fun fill(name: String, phone: String, email: String) {
        dialog.findViewById<EditText>(R.id.et_user)!!.setText(name)
        dialog.findViewById<EditText>(R.id.et_phone)!!.setText(phone)
        dialog.findViewById<EditText>(R.id.et_email)!!.setText(email)
    }

    /**
     * Detached views are left out, so a dismissed popup no longer counts.
     */
    private inline fun <reified T : View> shown(activity: Activity = home): List<T> =
        views(activity.window.decorView).filterIsInstance<T>().filter { it.isAttachedToWindow }

    /**
     * Depth first: the view itself, then each child's subtree in child order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Leaves the app for the browser and comes back, as the system does. */
    private fun leaveAndReturn() {
        // The newest activity that is not finishing; finishing ones are skipped.
        val c = host.started.last { !it.get().isFinishing }
        c.pause().stop()
        c.restart().start().resume()
    }

    @Test
    fun submittingTheFormOpensThePayLinkAndCopiesIt() {
        openDialog()
        val amounts = dialog.findViewById<RecyclerView>(R.id.rechargeList)!!.adapter as RechargeAmountAdapter
        val modes = dialog.findViewById<RecyclerView>(R.id.rv_type)!!.adapter as PayModeAdapter
        // The stub backend's six amounts and two pay modes, in order.
        assertEquals(listOf(100, 300, 500, 1000, 2000, 5000), amounts.data.map { it.recharge_amount })
        assertEquals(listOf(1, 2), modes.data.map { it.id })
        host.screenshot(home, File("target/screens/recharge-dialog.png"))

        fill("Ravi", "9876543210", "ravi@example.com")
        tap(dialog.findViewById<View>(R.id.tv_submit)!!)

        // single fails unless the submit made exactly one order.
        val order = user.rechargeOrders.single()
        val payUrl = srv.baseUrl() + "pay/" + order
        assertEquals(Intent.ACTION_VIEW, host.outside.single().action)
        assertEquals(payUrl, host.outside.single().dataString)
        val clip = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(payUrl, clip.text.toString())
        // The ten-digit phone reaches the backend with 91 in front.
        assertEquals("919876543210", RechargeEndpoints.of(srv).order(order).form["mobile"])
        // One payment report, with status "2", for that order.
        assertEquals(order to "2", user.paymentReports.single().let { it["order_id"] to it["status"] })
        // The entered name is kept in the session.
        assertEquals("Ravi", UserSession.historyBean!!.name)
        assertFalse(dialog.isShowing())
        assertTrue(home.isNeedRefresh())

        // The next screen's recharge dialog starts afresh: the old pay link is not opened again.
        val page = host.start(Intent(home, SJOtherBrowse::class.java).putExtra("url", srv.baseUrl()).putExtra("title", "Page"))
        (page as SJOtherBrowse).showRechargeDialog()
        host.run(1000)
        // Still one outside launch and one report, so nothing was sent again.
        assertEquals(1, host.outside.size)
        assertEquals(1, user.paymentReports.size)
    }

    @Test
    fun aMissingFieldSendsNothing() {
        openDialog()
        // The empty email alone is enough to stop the submit.
        fill("Ravi", "9876543210", "")
        tap(dialog.findViewById<View>(R.id.tv_submit)!!)
        assertTrue(user.rechargeOrders.isEmpty())
        assertTrue(host.outside.toString(), host.outside.isEmpty())
        assertTrue(dialog.isShowing())
        assertFalse(home.isNeedRefresh())
    }

    @Test
    fun returningPromptsOnceAndOnlyAPaidOrderEndsPolling() {
        openDialog()
        fill("Ravi", "9876543210", "ravi@example.com")
        tap(dialog.findViewById<View>(R.id.tv_submit)!!)
        val order = user.rechargeOrders.single()

        // Back from the browser: the go-back prompt after 1 s, once; it starts polling.
        leaveAndReturn()
        // Half a second after the return, the prompt is not up yet.
        host.run(500)
        assertTrue(shown<GoBackPop>().isEmpty())
        host.run(1000)
        assertEquals(1, shown<GoBackPop>().size)
        // A second return does not add a second prompt.
        leaveAndReturn()
        host.run(1500)
        assertEquals(1, shown<GoBackPop>().size)
        assertTrue(UDApp.appViewModel.polling)

        // Unpaid: polling goes on every 5 s, and stops asking after its 20 tries.
        host.run(30_000)
        // 30 s at one query every 5 s gives about six tries; the range allows for where the count
        // started.
        assertTrue(UDApp.appViewModel.retryCount in 5..7)
        host.run(80_000)
        // After 110 s in all, the count stops at 20, which is about 100 s of tries.
        assertEquals(20, UDApp.appViewModel.retryCount)
        assertTrue(shown<RechargeSuccessPop>().isEmpty())
        assertEquals(0, user.balance.toInt())

        // Paid: the prompt's submit queries again; state 1 ends polling with the success popup.
        assertTrue(RechargeEndpoints.of(srv).markPaid(order))
        // The prompt stays up after the tries run out, so it can still be tapped.
        tap(shown<GoBackPop>().single().findViewById<View>(R.id.tv_submit)!!)
        host.run(2000)
        assertFalse(UDApp.appViewModel.polling)
        val popup = shown<RechargeSuccessPop>().single()
        // The popup carries the backend's out trade number and the sum 100.
        assertEquals(RechargeEndpoints.of(srv).order(order).outTradeNo, popup.oderId)
        assertEquals("100", popup.sum)
        // The paid order is reported, and the balance rises to 150 for the 100 paid.
        assertTrue(RechargeEndpoints.of(srv).order(order).reported)
        assertEquals(150, user.balance.toInt())
    }
}
