package app.android.ext

import android.content.Context

/**
 * The density helper MSGHomeAc places its floats with.
 */
object DensityUtils {

    /**
     * The callers pass offsets already in pixels (Context.dpToPx) for EasyFloat's setGravity, which
     * takes pixels, so the value is kept as it is.
     */
    fun scale(context: Context, px: Int): Int {
        return px
    }
}
