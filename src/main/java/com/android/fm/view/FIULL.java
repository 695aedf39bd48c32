package com.android.fm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout with a one-dp border along its edges, drawn over its children once setBorderColor
 * gives it a colour (the pay-mode items mark the chosen one this way).
 */
public class FIULL extends LinearLayout {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FIULL(Context context) {
        this(context, null);
    }

    public FIULL(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FIULL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (Color.alpha(borderPaint.getColor()) != 0) {
            float inset = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
        }
    }
}
