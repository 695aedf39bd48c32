package lib.support.util.config.flags

/**
 * A switch the application turns on at start (UDApp.onCreate); off until then.
 */
object RuntimeFlag {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled
}
