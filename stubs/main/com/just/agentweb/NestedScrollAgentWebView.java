// Stand-in for AgentWeb's NestedScrollAgentWebView (com.just.agentweb.NestedScrollAgentWebView), written
// from SJOtherBrowse, which puts it in a CoordinatorLayout: a WebView that shares its vertical drags with
// nested-scrolling parents (the parent may take part of a drag before and what is left after the page
// has scrolled).
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedScrollAgentWebView extends WebView {
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    private int lastY;
    private int nestedOffsetY;

    public NestedScrollAgentWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) nestedOffsetY = 0;
        int y = (int) ev.getY();
        event.offsetLocation(0, nestedOffsetY);
        boolean handled;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                handled = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = lastY - y;
                offset[1] = 0;
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1];
                    event.offsetLocation(0, -offset[1]);
                    nestedOffsetY += offset[1];
                }
                lastY = y - offset[1];
                int before = getScrollY();
                handled = super.onTouchEvent(event);
                int scrolled = getScrollY() - before;
                offset[1] = 0;
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                    event.offsetLocation(0, offset[1]);
                    nestedOffsetY += offset[1];
                    lastY -= offset[1];
                }
                break;
            default:
                stopNestedScroll();
                handled = super.onTouchEvent(event);
        }
        event.recycle();
        return handled;
    }
}
