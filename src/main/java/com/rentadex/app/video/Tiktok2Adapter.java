/*
 * Feeds a vertical pager of short videos, building each page from a view binding and recycling
 * pages the pager drops. instantiateItem takes a pooled view when one exists, reuses its
 * ViewHolder tag, resets the cover and records the page position. destroyItem detaches the page
 * and returns it to the pool. No player is created here.
 */
package com.rentadex.app.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.library.net.bean.VideoModel;
import com.rentadex.app.R;
import com.rentadex.app.databinding.VideoItemTikTokBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 短剧竖向翻页的适配器。每页有一个 TikTokView 和放播放器的容器，移出的页面留着复用。
 */
public class Tiktok2Adapter extends PagerAdapter {

    /**
     * 移出屏幕的页面，下次创建页面时先从这里取
     */
    private final List<View> mViewPool = new ArrayList<>();
    /**
     * The caller's list is held directly, so the pager sees later changes to it once
     * notifyDataSetChanged is called.
     */
    private final ArrayList<VideoModel> mVideoBeans;

    public Tiktok2Adapter(ArrayList<VideoModel> videoBeans) {
        this.mVideoBeans = videoBeans;
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page is returned as its own key object, so identity is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View view;
        ViewHolder viewHolder;
        if (mViewPool.size() > 0) {
            // A pooled view may have been bound to any position, so everything position-specific
            // is reset below.
            view = mViewPool.remove(0);
            viewHolder = (ViewHolder) view.getTag();
        } else {
            VideoItemTikTokBinding binding = VideoItemTikTokBinding.inflate(LayoutInflater.from(context), container, false);
            view = binding.getRoot();
            viewHolder = new ViewHolder(binding);
            view.setTag(viewHolder);
        }

        VideoModel item = mVideoBeans.get(position);
        // 封面在开始播放前显示，TikTokView 收到播放状态后会隐藏它
        ImageView thumb = viewHolder.mTikTokView.findViewById(R.id.iv_thumb);
        // The cover is made visible again because a recycled page may still have it hidden from
        // earlier playback.
        thumb.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(item.getThumb())
                .placeholder(android.R.color.black)
                .into(thumb);
        // The position is updated on reuse so the holder reports the page's current position, not
        // the one it was created for.
        viewHolder.mPosition = position;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // Views are never dropped from the pool, so it grows only to the largest number of pages
        // detached at once.
        mViewPool.add(itemView);
    }

    /**
     * 作为页面的 tag，页面播放时用它找到容器和控制层
     */
    public static class ViewHolder {
        public int mPosition;
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;

        ViewHolder(VideoItemTikTokBinding binding) {
            mTikTokView = binding.tiktokView;
            mPlayerContainer = binding.container;
        }
    }
}
