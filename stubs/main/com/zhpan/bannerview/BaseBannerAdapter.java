// Stand-in for BannerViewPager's base adapter (the app imports it as app.widget.banner.BaseBannerAdapter),
// written from app/home/banner/BannerAdapter.kt: makes each page from getLayoutRes(viewType) and binds it
// through convert(holder, data, position, pageSize); a tap on a page goes to the pager's page-click listener.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseBannerHolder<T>> {
    private final List<T> data = new ArrayList<>();
    private BannerViewPager.OnPageClickListener pageClickListener;

    protected abstract void convert(BaseBannerHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutRes(int viewType);

    void setData(List<? extends T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        pageClickListener = listener;
    }

    @NonNull
    @Override
    public BaseBannerHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(viewType), parent, false);
        // ViewPager2 needs pages that fill it.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseBannerHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBannerHolder<T> holder, int position) {
        T item = data.get(position);
        holder.bind(item, position, data.size());
        convert(holder, item, position, data.size());
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (pageClickListener != null && at != RecyclerView.NO_POSITION) pageClickListener.onPageClick(v, at);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
