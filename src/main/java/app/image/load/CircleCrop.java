/*
 * Glide bitmap transformation that cuts the centred square out of the source and paints it as a
 * filled circle onto an ARGB_8888 bitmap, taken from the pool or newly created. It can then stroke
 * a ring just inside the circle's edge. The constructor used fixes the state: the no-argument one
 * leaves borderPaint null and borderWidth 0, so only the circle is drawn. The two-argument one
 * converts the width from dp to pixels and builds the stroke paint. transform ignores outWidth and
 * outHeight, so the output size comes from the source alone.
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

public class CircleCrop extends BitmapTransformation {
    /**
     * Stays null unless the two-argument constructor runs, and null skips the ring.
     */
    private Paint borderPaint;
    private float borderWidth;

    public CircleCrop() {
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
        // Integer halves centre the square: a 200x300 source with no border gives squareSize 200,
        // x 0 and y 50.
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
        paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = squareSize / 2f;
        canvas.drawCircle(r, r, r, paint);

        //绘制描边
        if (borderPaint != null) {
            // A stroke is centred on its path, so insetting by half its width keeps the ring
            // inside the circle: width 8 and r 98 give radius 94, spanning 90 to 98.
            canvas.drawCircle(r, r,r - borderWidth / 2, borderPaint);
        }
        return result;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                            int outWidth, int outHeight) {
        return cropToCircle(pool, toTransform);
    }


    public CircleCrop(int borderWidth, int borderColor) {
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
