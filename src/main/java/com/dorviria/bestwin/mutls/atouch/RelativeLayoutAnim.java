/*
 * A RelativeLayout that drives tap feedback through a TapFeedbackAnimator and throttles it by
 * time. A press stores the value from handleTouch in touchResult, and the matching release or
 * cancel hands that value back to handleRelease. Only a release that passes the interval check
 * moves lastTouchTime forward, so feedback stays suppressed for clickInterval milliseconds after
 * each accepted release.
 */
package com.dorviria.bestwin.mutls.atouch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.clipboard.animation.TapFeedbackAnimator;

public class RelativeLayoutAnim extends RelativeLayout {
    private String text = "";
    private TapFeedbackAnimator touchHelper;
    private int touchResult = 0;
    private boolean open = false;
    /**
     * Starts at construction time, so touches within the first clickInterval milliseconds after
     * the view is created give no feedback.
     */
    public Long lastTouchTime = System.currentTimeMillis();
    public int clickInterval = 1000;

    public RelativeLayoutAnim(Context context) {
        this(context, null);
        setClickable(true);
    }

    public RelativeLayoutAnim(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setClickable(true);
    }

    public RelativeLayoutAnim(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        initTouchHelper();
    }

    private void initTouchHelper() {
        touchHelper = new TapFeedbackAnimator();
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * 触控事件
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // With clickInterval 1000 and the last accepted release at t, a press at t+600
                // gives 600 > 1000, which is false, so touchResult keeps its earlier value.
                if (System.currentTimeMillis() - lastTouchTime > clickInterval) {
                    touchResult = touchHelper.handleTouch(this, open, event.getX(),
                            event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (System.currentTimeMillis() - lastTouchTime > clickInterval) {
                    // Cancel never updates this timestamp, so a cancelled press does not start a
                    // new quiet period.
                    lastTouchTime = System.currentTimeMillis();
                    touchHelper.handleRelease(this, touchResult, true);
                }


                break;

            case MotionEvent.ACTION_CANCEL:
                if (System.currentTimeMillis() - lastTouchTime > clickInterval) {
                    touchHelper.handleRelease(this, touchResult, false);
                }
                break;

        }
        // The event always reaches the superclass, so click handling still runs while feedback is
        // throttled.
        return super.onTouchEvent(event);
    }

    //点击事件监听
    public void setDownEndListener(TapFeedbackAnimator.AnimationListener listener) {
        touchHelper.setListener(listener);
    }

}
