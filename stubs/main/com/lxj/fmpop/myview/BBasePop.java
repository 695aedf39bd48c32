// Stand-in for the popup library's base popup view (com.lxj.fmpop.myview.BBasePop), written from the
// app's popups in com/dorviria/bestwin/mdialog and the builder calls: a full-window layer added over
// the activity's decor view that holds the popup's content (the layout named by getImplLayoutId), with
// show()/dismiss()/isShowing() and the onCreate/onShow/onReserved hooks the popups override.
package com.lxj.fmpop.myview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public class BBasePop extends FrameLayout {

    /** How a popup behaves on screen; set by the builder (com.lxj.fmpop.Popups.Builder). */
    public static final class Options {
        public boolean dismissOnBackPressed = true;
        public boolean dismissOnTouchOutside = true;
        public boolean hasShadowBg = true;
        public boolean destroyOnDismiss = false;
        /** The stand-in has no drag gesture; the one caller turns it off. */
        public boolean enableDrag = false;
        public boolean fullScreen = false;
        /** Kept as given; nothing in the app reads them back. */
        public boolean payType = false;
        public boolean report = false;
    }

    private Options options = new Options();
    private View content;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BBasePop(Context context) {
        super(context);
        buildContent();
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    /** The layout of the popup's content; 0 when a popup builds its content in onCreateContent. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Makes the content view, by default from getImplLayoutId(). Runs from the constructor. */
    protected View onCreateContent() {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, this, false);
    }

    /** Whether the content fills the window; otherwise it sits in the centre. */
    protected boolean fillsWindow() {
        return options.fullScreen;
    }

    /** Runs once before the first show, and again after a dismiss that destroyed the content. */
    protected void onCreate() {
    }

    /** Runs each time the popup has been put on screen. */
    protected void onShow() {
    }

    /** Runs each time the popup has left the screen. */
    protected void onReserved() {
    }

    private void buildContent() {
        content = onCreateContent();
        if (content == null) return;
        LayoutParams lp = content.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) content.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = Gravity.CENTER;
        addView(content, lp);
    }

    public BBasePop show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (content == null) buildContent();
        if (!created) {
            created = true;
            onCreate();
        }
        if (content != null && fillsWindow()) {
            content.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            content.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        }
        setBackgroundColor(options.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            // While the popup shows, Back reaches it first: it closes it or, if not allowed, does nothing.
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (options.dismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        if (options.destroyOnDismiss) {
            removeAllViews();
            content = null;
            created = false;
        }
        onReserved();
    }

    public boolean isShowing() {
        return showing;
    }

    /** The layer takes every touch, so nothing under the popup reacts; a tap beside the content may close it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && options.dismissOnTouchOutside && !onContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean onContent(MotionEvent event) {
        if (content == null) return false;
        float x = event.getX();
        float y = event.getY();
        return x >= content.getLeft() && x < content.getRight() && y >= content.getTop() && y < content.getBottom();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
