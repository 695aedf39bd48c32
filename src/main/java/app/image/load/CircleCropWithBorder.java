/*
 * Draws the same circular crop as CircleCrop, with the same arithmetic, as a separate Glide
 * transformation. It takes the centred square of the source, shades a circle of that size onto a
 * pooled or new ARGB_8888 bitmap, and strokes a ring only when the two-argument constructor has
 * built borderPaint. The no-argument constructor gives a plain circle. The requested output size
 * is ignored.
 */
package app.image.load;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CircleCropWithBorder extends BitmapTransformation {
    /**
     * Null unless the width-and-colour constructor runs, in which case it holds the stroke
     * settings.
     */
    private Paint borderPaint;
    private float borderWidth;

    public CircleCropWithBorder() {
    }

    /**
     * 核心圆形裁剪逻辑
     */
    private Bitmap cropToCircle(BitmapPool pool,
                                    Bitmap toCrop) {

        if (toCrop == null) {
            return null;
        }

        // 1. 计算正方形尺寸和坐标
        int squareSize = (int) (Math.min(toCrop.getWidth(), toCrop.getHeight()) - borderWidth / 2);
        // With a border the square shrinks by half the border width: a 200x300 source with
        // borderWidth 8 gives squareSize 196, x 2 and y 52.
        int x = (toCrop.getWidth() - squareSize) / 2;
        int y = (toCrop.getHeight() - squareSize) / 2;

        // 2. 裁剪为正方形（通过复制子Bitmap）
        Bitmap squaredBitmap = Bitmap.createBitmap(toCrop, x, y, squareSize, squareSize);

        // 3. 从池中获取可复用的Bitmap（关键优化！）
        Bitmap result = pool.get(squareSize, squareSize, Bitmap.Config.ARGB_8888);
        if (result == null) {
            // 池中没有可用资源时，新建Bitmap
            result = Bitmap.createBitmap(squareSize, squareSize, Bitmap.Config.ARGB_8888);
        }

        // 4. 在画布上绘制圆形
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader draws squaredBitmap from the canvas origin, so a circle centred at (r, r)
        // with radius r covers exactly the square.
        paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = squareSize / 2f;
        canvas.drawCircle(r, r, r, paint);

        //绘制描边
        if (borderPaint != null) {
            canvas.drawCircle(r, r,r - borderWidth / 2, borderPaint);
        }
        return result;
    }


    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                            int outWidth, int outHeight) {
        return cropToCircle(pool, toTransform);
    }


    /**
     * The width is in dp and is scaled by the system density: density 3 and borderWidth 2 give a
     * 6-pixel stroke.
     */
    public CircleCropWithBorder(int borderWidth, int borderColor) {
        // 1. 将dp转换为px（适配不同屏幕密度）
        this.borderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;


        // 3. 初始化描边画笔（关键：Paint.Style.STROKE 才是描边）
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true); // 抗锯齿，边缘更光滑
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE); // 描边模式（而非填充）
        borderPaint.setStrokeWidth(this.borderWidth); // 描边宽度
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
