/*
 * Colours an activity's status bar through the lazily built shared instance, first darkening the
 * colour in proportion to alpha.
 */
package app.ui.base.helper

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

/**
 * Colours the status bar of an activity.
 */
class StatusBarHelper private constructor() {

    /**
     * alpha (0-255) darkens the colour: 0 keeps it as given.
     */
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int) {
        val window = activity.window
        // statusBarColor only shows once the translucent flag is cleared and the window draws
        // system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = darken(color, alpha)
    }

    private fun darken(color: Int, alpha: Int): Int {
        if (alpha == 0) return color
        // Each channel is scaled by a, rounded, and given full opacity: alpha 51 gives a 0.8, so
        // red 200 becomes 160.
        val a = 1 - alpha / 255f
        return Color.argb(
            255,
            (Color.red(color) * a + 0.5).toInt(),
            (Color.green(color) * a + 0.5).toInt(),
            (Color.blue(color) * a + 0.5).toInt()
        )
    }

    companion object {
        val instance: StatusBarHelper by lazy { StatusBarHelper() }
    }
}
