/*
 * Stands in for the Play Store's install-referrer service, which the app's installreferrer library
 * asks once at Application.onCreate: the store's package (a version the library accepts), its
 * GetInstallReferrerService with the intent filter the library binds with, and the binder the
 * binding hands over, whose one call answers the referrer it was given. On a phone the store is
 * there before the app starts, so the host sets it up before the app's process starts; with no
 * referrer set (bestwin.referrer) there is no such service, as on a phone without the store.
 */
package host

import android.app.ActivityThread
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.IBinder
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation

object PlayStore {
    const val REFERRER_PROPERTY = "bestwin.referrer"

    private const val BIND_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"

    private val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")

    /** Installs the store with its referrer service, answering referrer ("k=v&k=v"). Call before the app exists. */
    fun install(referrer: String) {
        // No application exists yet: the system's own context reaches the package manager.
        val system: Context = (RuntimeEnvironment.getActivityThread() as ActivityThread).systemContext
        val packages = shadowOf(system.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = service.packageName; longVersionCode = 80837300 })
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter(BIND_ACTION))
        val installed = System.currentTimeMillis() / 1000
        val binder = object : IGetInstallReferrerService.Stub() {
            // The service's one call (getInstallReferrer): this install's referrer and times.
            override fun c(request: Bundle) = Bundle().apply {
                putString("install_referrer", referrer)
                putLong("referrer_click_timestamp_seconds", installed)
                putLong("install_begin_timestamp_seconds", installed)
            }
        }
        // What a binding to that intent connects to (set on the instrumentation: no ShadowApplication yet).
        ShadowInstrumentation::class.java
            .getDeclaredMethod("setComponentNameAndServiceForBindServiceForIntent", Intent::class.java, ComponentName::class.java, IBinder::class.java)
            .apply { isAccessible = true }
            .invoke(Shadow.extract(InstrumentationRegistry.getInstrumentation()), Intent(BIND_ACTION).setComponent(service), service, binder)
    }
}
