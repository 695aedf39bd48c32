/*
 * Stands in for the Android system that hosts the app (Robolectric is the host on this machine):
 * it boots the app as the system would — the Application from the manifest (Robolectric creates
 * it), the content providers the manifest declares, the sticky network broadcast, then the launcher
 * activity — runs the main looper through the app's own delays, and starts each activity the app
 * asks for, keeping the running task; the sign-in services' activities it answers itself (SignIns).
 * It taps nothing. Before the app's process starts it sets up the Play Store when a referrer is
 * given (PlayStore).
 * The README's start command (AppStart) and the tests boot the app through it.
 */
package host

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Looper
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import app.network.endpoints.ApiEndpoints
import backend.BackendServer
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

class AppHost(val server: BackendServer, referrer: String? = System.getProperty(PlayStore.REFERRER_PROPERTY)) {
    init {
        // The Play Store is there before the app's process starts (the app asks it at onCreate,
        // so a test that gives a referrer lets Robolectric create the application lazily).
        referrer?.let { PlayStore.install(it) }
    }

    val app: android.app.Application = RuntimeEnvironment.getApplication()

    /** Every activity started so far, in order, with its controller. */
    val started = mutableListOf<ActivityController<out Activity>>()

    /** Intents for other apps (e.g. a browser), which this host records and does not run. */
    val outside = mutableListOf<Intent>()

    /** The activity in front. */
    val top: Activity get() = started.last { !it.get().isFinishing }.get()

    /** The sign-in services the login screen starts (Google's, Facebook's and its Graph API). */
    val signIns = SignIns()

    /** Uncaught exceptions of the main thread: on a phone each one ends the app. */
    val crashes = mutableListOf<Throwable>()

    init {
        Looper.getMainLooper().thread.setUncaughtExceptionHandler { _, e -> e.printStackTrace(); crashes += e }
        server.start()
        SignIns.installGraph()
        ApiEndpoints.baseUrl = server.baseUrl()
        // The system's media player: a sound the app plays (e.g. the unread-message chime) plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Google Play services' advertising-ID service, which Facebook's SDK binds at each start and
        // waits on (an ad service: a plain stand-in that knows no ID). Robolectric would connect the
        // binding with no binder, and the SDK's thread would wait forever, holding one of its threads.
        val adId = Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms")
        val noId = Binder()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(adId, ComponentName(adId.`package`!!, "AdvertisingIdService"), noId)
        shadowOf(app).boundServiceConnections.filter { it.javaClass.name.endsWith("AttributionIdentifiers\$GoogleAdServiceConnection") }
            .forEach { it.onServiceConnected(null, noId) }
    }

    /** Creates the providers the manifest declares, then starts the launcher activity. */
    fun boot(): AppHost {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        // A new process starts with FileProvider's path cache empty; the sandbox keeps it from the
        // last boot, whose files dir was another.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
        }
        // The system's sticky network broadcast, which a receiver registered for it gets at once.
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return this
    }

    /**
     * Starts an activity the way the system does for an intent. A singleTask activity that is
     * already running is brought back instead: the activities above it finish and it gets the
     * intent in onNewIntent.
     */
    fun start(intent: Intent): Activity {
        intents += intent
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val running = started.lastOrNull { it.get().javaClass == type && !it.get().isFinishing }
        if (running != null && app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            val above = started.drop(started.indexOf(running) + 1).filter { !it.get().isFinishing }
            above.lastOrNull()?.let { onHidden(it.get()); it.pause().stop() }
            above.forEach { it.get().finish(); it.destroy() }
            if (above.isEmpty()) running.pause().newIntent(intent).resume()
            else running.newIntent(intent).restart().resume()
            updateTask()
            onShown(running.get())
            return running.get()
        }
        started.lastOrNull { !it.get().isFinishing }?.let { onHidden(it.get()); it.pause().stop() }
        val controller = Robolectric.buildActivity(type, intent).setup()
        started += controller
        updateTask()
        onShown(controller.get())
        return controller.get()
    }

    /**
     * The running task as the system keeps it (ActivityManager.getRunningTasks): the app's task,
     * its top activity the one in front; none once all its activities have finished.
     */
    private fun updateTask() {
        val running = started.map { it.get() }.filter { !it.isFinishing }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(if (running.isEmpty()) emptyList() else listOf(
            ActivityManager.RunningTaskInfo().apply {
                baseActivity = running.first().componentName
                topActivity = running.last().componentName
                numActivities = running.size
            }))
    }

    /** Every intent an activity was started or brought back with, in order. */
    val intents = mutableListOf<Intent>()

    /** Called for each activity shown, and before each is hidden by another or destroyed. */
    var onShown: (Activity) -> Unit = {}
    var onHidden: (Activity) -> Unit = {}

    /**
     * Runs the main looper for ms of the app's time, in small steps that let the network threads
     * answer, starting each activity the app asks for and destroying those that finish.
     */
    fun run(ms: Long): AppHost {
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
            started.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { onHidden(it.get()); it.pause().stop().destroy() }
            updateTask()
            val next = shadowOf(app).nextStartedActivity ?: continue
            when {
                next.component == null -> outside += next
                signIns.handles(next) -> signIns.answer(top, next)
                else -> start(next)
            }
        }
        return this
    }

    /** Saves the activity's screen as a PNG (with NATIVE graphics it shows what a person sees). */
    fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun stop() = server.stop()
}
