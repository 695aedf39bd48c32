package lib.api.core.setup

import android.content.Context

/**
 * Keeps the settings and the application context handed over by UDApp at start.
 */
object ApiInitializer {
    var settings: ApiSettings? = null
        private set
    var context: Context? = null
        private set

    fun initialize(settings: ApiSettings, context: Context) {
        this.settings = settings
        this.context = context.applicationContext
    }
}
