/*
 * Shows one image per page: it builds a fresh ImageView for each position, loads that image's path
 * through Glide, and returns the view as the page's key.
 */
package com.caldara.main.modules.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.caldara.main.modules.feedback.bean.QjImageInfoBean;

import java.util.List;

/**
 * 图片预览：每页一张图片
 */
public class QjPreviewImagePagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<QjImageInfoBean> mImages;

    public QjPreviewImagePagerAdapter(Context context, List<QjImageInfoBean> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is keyed by its own view, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The view is added to container before it is returned, as the pager expects of
        // instantiateItem.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(mContext).load(mImages.get(position).path).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added, since the key is that view.
        container.removeView((View) object);
    }
}
