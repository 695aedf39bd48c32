/*
 * A FrameLayout whose enabled and pressed changes are passed on to a TouchViewHelper after the
 * frame itself has applied them. The two flag setters forward straight to the same helper, so
 * flags set before or after a state change go to one object.
 */
package com.android.fm.gfbase;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kit.view.view.alpha.ITouchView;
import kit.view.view.alpha.TouchViewHelper;

public class TouchFrameLayout extends FrameLayout implements ITouchView {
    public TouchFrameLayout(Context context) {
        super(context);
    }

    public TouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private String label = "";

    private TouchViewHelper alphaViewHelper;
    /**
     * Creates the helper on the first request and returns that same instance afterwards.
     */
    private TouchViewHelper getAlphaViewHelper() {
        if(alphaViewHelper == null) {
            alphaViewHelper = new TouchViewHelper(this);
        }
        return alphaViewHelper;
    }
    @Override
    public void setEnabled(boolean enabled) {
        // The superclass call comes first so the view's enabled flag is already updated when the
        // helper receives this view.
        super.setEnabled(enabled);
        getAlphaViewHelper().setEnabledState(this, enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        getAlphaViewHelper().setPressedState(this, pressed);
    }
    @Override
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    @Override
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }


}
