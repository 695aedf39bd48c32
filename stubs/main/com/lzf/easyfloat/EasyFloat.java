// Stand-in for EasyFloat (com.lzf.easyfloat.EasyFloat), written from the calls in
// com/dorviria/bestwin/suview/sdac/shome/MSGHomeAc.kt: a float view laid over the activity's content,
// known by its tag. dismiss(tag) takes it off the screen and show(tag) puts it back (MSGHomeAc hides
// the home float on other tabs and shows it again on the home tab); a new float with the same tag
// replaces the old one. setSidePattern asks for dragging: the float then follows the finger inside
// its border and settles on that side when let go; without it the float stays where put.
package com.lzf.easyfloat;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    private static final Map<String, FloatLayer> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static void dismiss(String tag) {
        FloatLayer layer = FLOATS.get(tag);
        if (layer != null) layer.detach();
    }

    public static void show(String tag) {
        FloatLayer layer = FLOATS.get(tag);
        if (layer != null) layer.attach();
    }

    /** Receives the float's inflated layout, once, before it shows. */
    public interface OnInvokeView {
        void invoke(View view);
    }

    public static final class Builder {
        private final Activity activity;
        private String tag;
        private int layoutId;
        private OnInvokeView invokeView;
        private final Rect border = new Rect();
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private SidePattern sidePattern;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** The area (in the content view's coordinates) a dragged float stays inside. */
        public Builder setBorder(int left, int top, int right, int bottom) {
            border.set(left, top, right, bottom);
            return this;
        }

        /** Where the float sits in the content view (a Gravity value), moved by the offsets in pixels. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public void show() {
            FloatLayer old = FLOATS.remove(tag);
            if (old != null) old.detach();
            FloatLayer layer = new FloatLayer(this);
            FLOATS.put(tag, layer);
            layer.attach();
        }
    }

    private static final class FloatLayer extends FrameLayout {
        private final Activity activity;
        private final ViewGroup parent;
        private final FrameLayout.LayoutParams params;
        private final Rect border;
        private final SidePattern sidePattern;
        private final int touchSlop;
        private float downX, downY, startX, startY;
        private boolean dragging;

        FloatLayer(Builder b) {
            super(b.activity);
            activity = b.activity;
            parent = b.activity.findViewById(android.R.id.content);
            border = new Rect(b.border);
            sidePattern = b.sidePattern;
            touchSlop = ViewConfiguration.get(b.activity).getScaledTouchSlop();
            setTag(b.tag);
            params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, b.gravity);
            setTranslationX(b.offsetX);
            setTranslationY(b.offsetY);
            View view = LayoutInflater.from(b.activity).inflate(b.layoutId, this, false);
            addView(view);
            if (b.invokeView != null) b.invokeView.invoke(view);
        }

        void attach() {
            if (getParent() == null && parent != null && !activity.isDestroyed()) parent.addView(this, params);
        }

        void detach() {
            ViewParent p = getParent();
            if (p instanceof ViewGroup) ((ViewGroup) p).removeView(this);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            if (sidePattern == null) return false;
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                press(e);
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
                dragging = Math.hypot(e.getRawX() - downX, e.getRawY() - downY) > touchSlop;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (sidePattern == null) return super.onTouchEvent(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    press(e);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) dragging = Math.hypot(e.getRawX() - downX, e.getRawY() - downY) > touchSlop;
                    if (dragging) moveTo(startX + e.getRawX() - downX, startY + e.getRawY() - downY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && sidePattern == SidePattern.RIGHT) moveTo(Float.MAX_VALUE, getTranslationY());
                    dragging = false;
                    break;
            }
            return true;
        }

        private void press(MotionEvent e) {
            downX = e.getRawX();
            downY = e.getRawY();
            startX = getTranslationX();
            startY = getTranslationY();
            dragging = false;
        }

        /** Moves the float, kept inside its border (or the content view when no border was given). */
        private void moveTo(float tx, float ty) {
            Rect area = border.isEmpty() ? new Rect(0, 0, parent.getWidth(), parent.getHeight()) : border;
            float left = Math.max(area.left, Math.min(getLeft() + tx, area.right - getWidth()));
            float top = Math.max(area.top, Math.min(getTop() + ty, area.bottom - getHeight()));
            setTranslationX(left - getLeft());
            setTranslationY(top - getTop());
        }
    }
}
