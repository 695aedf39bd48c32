/*
 * Zero-argument action whose invocation does nothing, usable as a default.
 */
package com.dorviria.bestwin.suview.sdac.shome

/**
 * 空操作
 */
internal object NoOpAction : () -> Unit {
    override operator fun invoke() {}
}
