package com.android.fm.shiyong.span;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.touch.span.SpanTouchCallback;

/**
 * TextView for the touchable spans of app/touch/span: SpanTouchHandler tells it through
 * setTouchSpanHit when a touch lands on a span, and then the span is pressed and clicked, not the
 * whole view. Subclasses follow the view's own pressed state through onPressedChanged.
 */
public class SpanTouchTextView extends AppCompatTextView implements SpanTouchCallback {
    private boolean touchSpanHit;

    public SpanTouchTextView(Context context) {
        super(context);
    }

    public SpanTouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTouchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTouchSpanHit(boolean hit) {
        touchSpanHit = hit;
        if (hit) {
            setPressed(false);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        boolean shown = pressed && !touchSpanHit;
        boolean changed = shown != isPressed();
        super.setPressed(shown);
        if (changed) {
            onPressedChanged(shown);
        }
    }

    /**
     * Called after the view's pressed state has changed.
     */
    protected void onPressedChanged(boolean pressed) {
    }

    @Override
    public boolean performClick() {
        // A tap on a span was the span's click.
        return !touchSpanHit && super.performClick();
    }
}
