package common.track.analytics

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

/**
 * Reports a named event through the Facebook app events set up at start (lib.events.AppEvents).
 */
object Analytics {
    fun report(event: String) {
        if (!FacebookSdk.isInitialized()) return
        AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).logEvent(event)
    }
}
