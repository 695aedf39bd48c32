/*
 * Load state codes as compile-time constants; the values skip 1, so they are not contiguous.
 */
package constants

interface LoadState {
    companion object {
        const val STATE_IDLE: Int = 0
        const val STATE_LOADING: Int = 2
        const val STATE_READY: Int = 3
        const val STATE_FAILED: Int = 4
        const val STATE_PAUSED: Int = 5
    }
}
