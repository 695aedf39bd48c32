/*
 * A RelativeLayout that keeps a TouchViewHelper in step with its enabled and pressed states.
 * getHelper builds that helper on first use, whichever method runs first, and the setters then
 * forward to it. State changes go through RelativeLayout before the helper is told, and the layout
 * itself is passed along with the new value.
 */
package com.android.fm.gfbase;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kit.view.view.alpha.ITouchView;
import kit.view.view.alpha.TouchViewHelper;

public class TouchRelativeLayout extends RelativeLayout implements ITouchView {
    public TouchRelativeLayout(Context context) {
        super(context);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private String label = "";
    private TouchViewHelper viewHelper;
    private TouchViewHelper getHelper() {
        if(viewHelper == null) {
            viewHelper = new TouchViewHelper(this);
        }
        return viewHelper;
    }
    @Override
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    @Override
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getHelper().setEnabledState(this, enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Pressed state reaches the helper only through this override, after the superclass has
        // recorded it.
        super.setPressed(pressed);
        getHelper().setPressedState(this, pressed);
    }
}
