/*
 * Gives an ImageView a mostly grey look with a saturation colour filter, or removes any colour
 * filter so it shows normally.
 */
package app.image.load

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

object GrayscaleHelper {
    val instance get() = this

    /**
     * 给 ImageView 添加灰色
     * */
    fun setGrayscale(imageView: ImageView) {

        val matrix = ColorMatrix()
        // A saturation of 0.15 keeps a little colour rather than going fully grey.
        matrix.setSaturation(0.15f)

        val colorFilter = ColorMatrixColorFilter(matrix)
        imageView.colorFilter = colorFilter
    }
    /**
     * 取消 ImageView 的灰色滤镜，恢复正常显示
     */
    fun clearGrayscale(imageView: ImageView) {
        imageView.colorFilter = null
    }
}
