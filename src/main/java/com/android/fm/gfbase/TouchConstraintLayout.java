/*
 * A ConstraintLayout that reports its enabled and pressed states to a TouchViewHelper. The two
 * flag setters only forward their values. setEnabled and setPressed update the layout through the
 * superclass before calling the helper with this view, so the helper is given state the layout
 * already holds.
 */
package com.android.fm.gfbase;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kit.view.view.alpha.ITouchView;
import kit.view.view.alpha.TouchViewHelper;

public class TouchConstraintLayout extends ConstraintLayout implements ITouchView {
    public TouchConstraintLayout(Context context) {
        super(context);
    }

    public TouchConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String label = "";

    private TouchViewHelper alphaViewHelper;
    /**
     * Lazily builds the one helper shared by all four overrides. The field starts null and is
     * assigned only here, so the first caller fixes the instance, even one running inside a
     * superclass constructor.
     */
    private TouchViewHelper getAlphaViewHelper() {
        if(alphaViewHelper == null) {
            alphaViewHelper = new TouchViewHelper(this);
        }
        return alphaViewHelper;
    }
    @Override
    public void setEnabled(boolean enabled) {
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
