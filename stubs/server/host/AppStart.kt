/*
 * The start command (see README): the host's part only. It starts the back-end server stand-in on
 * 127.0.0.1, boots the app through AppHost, runs it for bestwin.start.seconds (default 20) of the
 * app's time, and for each activity shown prints its class and saves a PNG of its screen under
 * target/screens/. It taps nothing, asserts nothing, and is not part of the test suite. The
 * application is created when the host boots it (after the Play Store, with -Dbestwin.referrer).
 */
package host

import backend.BackendServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {
    @Test
    fun start() {
        val host = AppHost(BackendServer.fromSettings())
        var count = 0
        val save = { activity: android.app.Activity ->
            val file = File("target/screens/${++count}-${activity.javaClass.simpleName}.png")
            println("screen: ${activity.javaClass.name} -> ${host.screenshot(activity, file)}")
        }
        host.onShown = { println("shown: ${it.javaClass.name}") }
        host.onHidden = save
        host.boot()
        host.run(1000L * Integer.getInteger("bestwin.start.seconds", 20))
        host.started.map { it.get() }.filter { !it.isDestroyed }.forEach(save)
        host.stop()
    }
}
