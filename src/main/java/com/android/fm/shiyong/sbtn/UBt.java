package com.android.fm.shiyong.sbtn;

import android.content.Context;
import android.util.AttributeSet;

import com.android.fm.gfbase.TouchButton;

/**
 * The dialogs' and home items' button (ids such as alpha_button): a TouchButton, dimmed while
 * pressed or disabled.
 */
public class UBt extends TouchButton {
    public UBt(Context context) {
        super(context);
    }

    public UBt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UBt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
