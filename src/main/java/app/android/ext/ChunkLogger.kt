/*
 * Writes messages to Android's Log at a chosen level, splitting long ones into 3072-character
 * pieces so each piece becomes its own entry. The String extensions call log, which checks the
 * global switch and the length, then printLog picks the Log method and builds the tag.
 */
package app.android.ext

import android.util.Log

import com.android.jetpack.vext.util.LEVEL

// 此工具类为了解决打印日志的时候, 日志内容过程, 被系统自动隐藏的问题

const val TAG = "AppTag"
/**
 * Starts false, so nothing is logged until isEnabled is set to true.
 */
private var enabled = false

var isEnabled: Boolean
    get() = enabled
    set(debug) {
        enabled = debug
    }

private fun log(level: LEVEL, tag: String, message: String?) {
    if (!enabled) return //如果日志的打印开关关闭了, 不做后面的处理
    if (message.isNullOrEmpty()) return //如果日志为空, 不做后面的操作
    val length: Long = message.length.toLong()
    if (length > 3072) {
        var message: String = message
        // A 7000-character message prints as 3072, 3072, then the 856-character remainder after
        // the loop; exactly 3072 characters takes the else branch as one entry.
        while (message.length > 3072) {
            val subStr: String = message.substring(0, 3072)
            message = message.substring(3072)
            printLog(
                level,
                tag,
                subStr
            )
        }
        printLog(
            level,
            tag,
            message
        )
    } else {
        printLog(
            level,
            tag,
            message
        )
    }
}

private fun printLog(level: LEVEL, tag: String?, message: String) {
    when (level) {
        // Every level uses "AppTag--" plus the caller's tag, so the default empty tag gives just
        // "AppTag--".
        LEVEL.V -> Log.v(
            TAG + "--" + tag,
            message
        )
        LEVEL.D -> Log.d(
            TAG + "--" + tag,
            message
        )
        LEVEL.I -> Log.i(
            TAG + "--" + tag,
            message
        )
        LEVEL.W -> Log.w(
            TAG + "--" + tag,
            message
        )
        LEVEL.E -> Log.e(
            TAG + "--" + tag,
            message
        )
    }
}

fun String.verbose(tag: String = "") {
    log(
        LEVEL.V,
        tag,
        this
    )
}

fun String.debug(tag: String = "") {
    log(
        LEVEL.D,
        tag,
        this
    )
}

fun String.info(tag: String = "") {
    log(
        LEVEL.I,
        tag,
        this
    )
}

fun String.warn(tag: String = "") {
    log(
        LEVEL.W,
        tag,
        this
    )
}

fun String.error(tag: String = "") {
    log(
        LEVEL.E,
        tag,
        this
    )
}
