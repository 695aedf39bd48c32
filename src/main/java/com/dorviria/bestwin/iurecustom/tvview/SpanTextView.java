package com.dorviria.bestwin.iurecustom.tvview;

import android.content.Context;
import android.util.AttributeSet;

import com.android.fm.shiyong.span.SpanTouchTextView;

import app.touch.span.SpanMovementMethod;

/**
 * The layouts' text view with clickable spans (the "sign up" / "sign in" links of the login and
 * register screens).
 */
public class SpanTextView extends SpanTouchTextView {
    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hands the text's touches to the spans (app/touch/span), so a tap on a span clicks it.
     */
    public void enableSpans() {
        setMovementMethod(SpanMovementMethod.Companion.create());
    }
}
