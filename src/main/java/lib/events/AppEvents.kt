package lib.events

import android.content.Context
import com.facebook.FacebookSdk

/**
 * Sets up the Facebook SDK, which must be initialized before AppEventsLogger.activateApp
 * (UDApp.initAppEvents calls the two in that order).
 */
object AppEvents {
    @Suppress("DEPRECATION")
    fun init(context: Context) {
        FacebookSdk.sdkInitialize(context.applicationContext)
    }
}
