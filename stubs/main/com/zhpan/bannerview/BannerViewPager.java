// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager), written from
// com/dorviria/bestwin/suview/iufm/HomeFragment.kt and the home bindings: a ViewPager2 showing the adapter's
// pages for the list given to create(list). With more than one page it turns to the next page every
// three seconds and from the last back to the first, pausing while the user drags, while the window
// is away, and while the lifecycle given to registerLifecycleObserver is paused.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements LifecycleEventObserver {
    private static final long INTERVAL_MS = 3000;

    private final ViewPager2 pager;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean resumed = true;
    private boolean dragging;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
            if (count > 1) {
                int next = pager.getCurrentItem() + 1;
                // On the last page this stub jumps back to the first page without animation; the
                // library, which loops by default, instead scrolls on smoothly to the first page.
                pager.setCurrentItem(next % count, next < count);
            }
            schedule();
        }
    };

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                dragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
                schedule();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public BannerViewPager<T> setAdapter(BaseBannerAdapter<? super T> adapter) {
        this.adapter = (BaseBannerAdapter<T>) adapter;
        this.adapter.setPageClickListener(pageClickListener);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.setPageClickListener(listener);
        return this;
    }

    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public void create(List<? extends T> data) {
        adapter.setData(data);
        if (pager.getAdapter() != adapter) pager.setAdapter(adapter);
        schedule();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) source.getLifecycle().removeObserver(this);
        if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            resumed = event == Lifecycle.Event.ON_RESUME;
            schedule();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    /** (Re)starts the timer when the pages may turn, stops it otherwise. */
    private void schedule() {
        removeCallbacks(turnPage);
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        if (count > 1 && resumed && !dragging && isAttachedToWindow()) postDelayed(turnPage, INTERVAL_MS);
    }
}
