/*
 * Three priority levels as constants, spaced by two and ordered low to high.
 */
package constants

interface Priorities {
    companion object {
        const val PRIORITY_LOW: Int = 0
        const val PRIORITY_NORMAL: Int = 2
        const val PRIORITY_HIGH: Int = 4
    }
}
