// Stand-in for BannerViewPager's base page holder (the app imports it as app.widget.banner.BaseBannerHolder),
// written from app/home/banner/BannerHolder.kt and BannerAdapter.kt: a RecyclerView holder of one page
// view, whose bind(...) runs for each page before the adapter's convert(...).
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseBannerHolder<T> extends RecyclerView.ViewHolder {
    public BaseBannerHolder(View itemView) {
        super(itemView);
    }

    public void bind(T data, int position, int pageSize) {
    }
}
