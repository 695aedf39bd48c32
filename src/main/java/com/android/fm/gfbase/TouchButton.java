/*
 * A button that hands its enabled and pressed states, plus two behavior flags, to a
 * TouchViewHelper it owns. Each state override first lets AppCompatButton apply the change and
 * then passes the view and the new value to the helper. Every method reaches the helper through
 * one lazy getter, so all calls share a single instance.
 */
package com.android.fm.gfbase;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import kit.view.view.alpha.ITouchView;
import kit.view.view.alpha.TouchViewHelper;

public class TouchButton extends AppCompatButton implements ITouchView {
    public TouchButton(@NonNull Context context) {
        super(context);
    }

    public TouchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String label = "";
    private TouchViewHelper viewHelper;
    /**
     * Creates the helper on first use. The field has no initializer, so a helper created during a
     * superclass constructor call is kept rather than reset.
     */
    private TouchViewHelper getViewHelper() {
        if(viewHelper == null) {
            viewHelper = new TouchViewHelper(this);
        }
        return viewHelper;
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

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        getViewHelper().setPressedState(this, pressed);
    }
}
