/*
 * Offers a single call for edge-to-edge screens, where content under the bar must supply its own
 * top inset.
 */
package com.common.base.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Makes the status bar transparent, with the activity's layout drawn behind it.
 */
object StatusBarUtils {
    fun setTransparent(activity: Activity) {
        val window = activity.window
        // The translucent flag overrides statusBarColor, so it is cleared before the colour is
        // applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
