/*
 * A SpanTouchTextView that hands its enabled and pressed states to a lazily created
 * TouchViewHelper. Enabled changes arrive through setEnabled, and there is no setPressed override
 * here. In both cases the superclass handles the change first, and then the helper gets this view
 * and the new value. The flag setters forward straight to the same helper.
 */
package com.android.fm.gfbase;

import android.content.Context;
import android.util.AttributeSet;

import com.android.fm.shiyong.span.SpanTouchTextView;

import kit.view.view.alpha.ITouchView;
import kit.view.view.alpha.TouchViewHelper;

public class TouchTextView extends SpanTouchTextView implements ITouchView {
    public TouchTextView(Context context) {
        super(context);
    }

    public TouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String label = "";
    private TouchViewHelper viewHelper;
    /**
     * Returns one helper for the life of the view, building it on the first call from any
     * override.
     */
    private TouchViewHelper getViewHelper() {
        if(viewHelper == null) {
            viewHelper = new TouchViewHelper(this);
        }
        return viewHelper;
    }

    @Override
    public void onDetachedFromWindow() {
        // Only delegates to the superclass; nothing is done with the helper on detach.
        super.onDetachedFromWindow();

    }


    /**
     * Pressed changes come through this SpanTouchTextView callback; superclass handling runs before the
     * helper.
     */
    @Override
    public void onPressedChanged(boolean pressed) {
        super.onPressedChanged(pressed);
        getViewHelper().setPressedState(this, pressed);
    }

    @Override
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    @Override
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getViewHelper().setEnabledState(this, enabled);
    }

}
