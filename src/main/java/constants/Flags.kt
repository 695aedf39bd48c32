/*
 * Integer state codes exposed as compile-time constants through a companion object.
 */
package constants

class Flags {
    companion object {
        const val STATE_NONE = 0
        const val STATE_ACTIVE = 1
        const val STATE_DONE = 3
    }
}
