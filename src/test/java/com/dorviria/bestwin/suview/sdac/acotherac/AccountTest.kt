/*
 * Exercises the login (SBFirst), register (NICSecondAc) and password reset (UYThirdAC) screens
 * against a fresh stub BackendServer in each test. A test starts a screen through the host, fills
 * its EditTexts, taps buttons, and then checks the inline tip, the top activity, UserSession's
 * token and the server's user records. The extension helpers act on whichever activity they are
 * called on, and tap lets the host run 1500 ms after each click so that requests answer and
 * navigation happens before any check.
 */
package com.dorviria.bestwin.suview.sdac.acotherac

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.clipboard.UserSession
import app.network.endpoints.ApiEndpoints
import backend.AccountEndpoints
import backend.BackendServer
import com.dorviria.bestwin.R
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import testing.AppTest

/** Log in, register and reset the password, against the users of stubs/server/account.json. */
class AccountTest : AppTest() {
    /**
     * These must match a user in the server's account stub, since logging in and resetting depend
     * on that user existing.
     */
    private val email = "player@mail.example.com"
    private val password = "winner123"

    private fun open(type: Class<out Activity>): Activity = host.start(Intent(host.app, type))

    /**
     * Sets the text directly, without key events.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun Activity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        host.run(1500)
    }

    /**
     * Null when the tip bar is hidden, so an assertion tells "no tip shown" apart from a tip with
     * empty text.
     */
    private fun Activity.tip(): String? =
        findViewById<View>(R.id.ll_tip)!!.takeIf { it.visibility == View.VISIBLE }
            ?.let { findViewById<TextView>(R.id.tv_tip_text)!!.text.toString() }

    /** Home opened by the login with action 0, the app holding a token the server gives to email's user. */
    private fun assertLoggedIn(server: BackendServer, email: String) {
        val home = host.top
        assertTrue(home is MSGHomeAc)
        // The last intent the host recorded must carry action 0, the home tab, which is the value
        // a login opens home with.
        assertEquals(0, host.intents.last().getIntExtra("action", -1))
        // assertSame on the server's user record, so a token that belongs to any other user fails.
        assertSame(AccountEndpoints.of(server).user(email), server.users.byToken(UserSession.token))
    }

    @Test
    fun logInOpensHomeWithAToken() {
        val server = server()
        boot(server)
        val login = open(SBFirst::class.java)
        login.type(R.id.et_user, email)
        login.type(R.id.et_pwd, password)
        login.tap(R.id.tv_login)
        assertLoggedIn(server, email)
    }

    @Test
    fun loginRefusesBadInputAndShowsTheServersMessage() {
        boot(server())
        val login = open(SBFirst::class.java)
        login.type(R.id.et_pwd, password)
        // An empty address with a valid password shows the email-required tip before any format
        // check.
        login.type(R.id.et_user, "")
        login.tap(R.id.tv_login)
        assertEquals(login.getString(R.string.sdfse_tip_email), login.tip())
        // A malformed address is refused on the screen: the server, which knows no such user, is not asked.
        login.type(R.id.et_user, "player@mail")
        login.tap(R.id.tv_login)
        assertEquals(login.getString(R.string.ssas_tip_correct_email), login.tip())
        assertNull(UserSession.token)

        login.type(R.id.et_user, email)
        login.type(R.id.et_pwd, "wrong-password")
        login.tap(R.id.tv_login)
        // This text comes from the server's response, not from the app's resources.
        assertEquals("Wrong password", login.tip())
        // A refused login keeps the login screen on top and stores no token.
        assertSame(login, host.top)
        assertNull(UserSession.token)
    }

    @Test
    fun registerWithTheMailedCodeLogsIn() {
        val server = server()
        boot(server)
        val register = open(NICSecondAc::class.java)
        val newEmail = "new.player@mail.example.com"
        register.type(R.id.et_user, newEmail)
        register.tap(R.id.tv_sendcode)
        // The code the server recorded for this address, which is what the user would receive by
        // mail.
        val code = AccountEndpoints.of(server).codeFor(newEmail)
        assertNotNull(code)

        // Types a six-digit code that cannot equal the real one: 111111 when the mailed code is
        // 000000, and 000000 otherwise.
        register.type(R.id.et_code, if (code == "000000") "111111" else "000000")
        register.type(R.id.et_pwd, "fresh-pass")
        register.type(R.id.et_pwd2, "fresh-pass")
        register.tap(R.id.tv_login)
        assertEquals("Wrong code", register.tip())
        // A wrong code creates no account on the server.
        assertNull(AccountEndpoints.of(server).user(newEmail))

        register.type(R.id.et_code, code!!)
        register.tap(R.id.tv_login)
        assertLoggedIn(server, newEmail)
        // The password typed twice on the screen is the one the server stored.
        assertEquals("fresh-pass", AccountEndpoints.of(server).user(newEmail).password)
    }

    @Test
    fun resetLetsTheUserLogInWithTheNewPassword() {
        val server = server()
        boot(server)
        val reset = open(UYThirdAC::class.java)
        reset.type(R.id.et_user, email)
        reset.tap(R.id.tv_sendcode)
        reset.type(R.id.et_code, AccountEndpoints.of(server).codeFor(email)!!)
        reset.type(R.id.et_pwd, "changed-pass")
        reset.type(R.id.et_pwd2, "changed-pass")
        reset.tap(R.id.tv_login)

        // A finished reset lands on the login screen with the address already filled in.
        val login = host.top
        assertTrue(login is SBFirst)
        assertEquals(email, login.findViewById<EditText>(R.id.et_user)!!.text.toString())
        login.type(R.id.et_pwd, "changed-pass")
        login.tap(R.id.tv_login)
        assertLoggedIn(server, email)
    }

    /** A sign-in row tapped: the service's account logs in on channel and home opens with its user's token. */
    private fun signInWith(row: Int, channel: String, id: String, name: String, email: String, avatar: String) {
        val server = server()
        boot(server)
        open(SBFirst::class.java).tap(row)
        // Facebook's Graph requests run on its own threads, in real time: home may take a while.
        repeat(200) { if (host.top !is MSGHomeAc) host.run(100) }
        // The parameters of the last login request, which carries the third-party profile.
        val sent = server.requests.last { it.path == "/" + ApiEndpoints.usersLogin }.params
        // The expected values are paired, in order, with the parameter names the app sends.
        assertEquals(listOf(channel, id, name, email, avatar), listOf("channel", "channel_id", "name", "thirdparty_email", "avatar").map { sent[it] })
        assertTrue(host.top is MSGHomeAc)
        assertEquals(email, server.users.byToken(UserSession.token).email)
    }

    @Test
    fun googleLogsInOnChannel3() = signInWith(R.id.ll_mode_google, "3", "108200000000000000001", "Gina Player",
        "gina@mail.example.com", "https://photos.mail.example.com/gina.png")

    @Test
    fun facebookLogsInOnChannel2WithItsProfile() = signInWith(R.id.ll_mode_facebook, "2", "10200000000000001", "Fabio Player",
        "fabio@mail.example.com", "https://photos.mail.example.com/fabio.png")

    @Test
    fun aCancelledFacebookLoginShowsTheFailureToast() {
        boot(server())
        val login = open(SBFirst::class.java)
        // Makes the sign-in flow report a cancel instead of an account.
        host.signIns.cancel = true
        login.tap(R.id.ll_mode_facebook)
        // A cancel shows the failure toast and leaves the login screen on top without a token.
        assertEquals(login.getString(R.string.bffs_facebook_login_failed), ShadowToast.getTextOfLatestToast())
        assertSame(login, host.top)
        assertNull(UserSession.token)
    }
}
