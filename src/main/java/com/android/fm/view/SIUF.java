package com.android.fm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The FrameLayout of the hot-game items (ly_content_cms, ui_fl), a sibling of FIULL.
 */
public class SIUF extends FrameLayout {
    public SIUF(Context context) {
        super(context);
    }

    public SIUF(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SIUF(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
