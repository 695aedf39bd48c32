package testing

import app.clipboard.UserSession
import app.network.endpoints.ApiEndpoints
import com.dorviria.bestwin.appbase.UDApp
import backend.BackendServer
import backend.Users
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppHost
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Tests that boot the app from its launcher against the back-end server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    lateinit var host: AppHost

    /** A server on a free port whose init data is stubs/server/init.json changed by edit. */
    fun server(edit: (JsonObject) -> Unit = {}): BackendServer {
        val init = JsonParser.parseString(File("stubs/server/init.json").readText()).asJsonObject
        edit(init)
        val data = File.createTempFile("init", ".json").apply { deleteOnExit(); writeText(init.toString()) }
        return BackendServer(port, data.toPath()).also { port = it.port() }
    }

    /** A user the server knows, whose token the app holds as a login leaves it. */
    fun logIn(server: BackendServer): Users.User {
        val user = server.users.add()
        UserSession.saveToken(user.token)
        return user
    }

    /** Boots the app from the launcher and runs it for ms of its time. */
    fun boot(server: BackendServer = server(), ms: Long = 3000): AppHost {
        host = AppHost(server).boot().run(ms)
        return host
    }

    /**
     * The app-wide state that outlives a test in this JVM (statics), as a fresh process has it
     * (after each test: a test may start before its application exists).
     */
    @After
    fun resetAppState() {
        ApiEndpoints.lastBody = ""
        UDApp.appViewModel.run {
            clearUser()
            lastUpdateTime = 0
            loadingUserInfo = false
            stopPolling()
        }
        UDApp.appLiveData.loginEvent.value = null
        UDApp.appLiveData.orderComplete.value = null
    }

    @After
    fun stopServer() {
        if (!::host.isInitialized) return
        host.stop()
        assertEquals("the app crashed", listOf<Throwable>(), host.crashes)
    }

    companion object {
        /**
         * One port for every test of the JVM: the app's statics (its Retrofit service, the domains
         * its init call registers) keep the first server's address, as one process would.
         */
        private var port = 0
    }
}
