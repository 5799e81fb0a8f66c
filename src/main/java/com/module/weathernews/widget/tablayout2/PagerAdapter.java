/*
 * Adds an abstract getPageTitle to FragmentStateAdapter. SmartTabLayout2 builds tabs only for
 * adapters of this type, reading one title per position.
 */
package com.module.weathernews.widget.tablayout2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * 资讯翻页的碎片适配器，另给页签栏提供每页的标题
 */
public abstract class PagerAdapter extends FragmentStateAdapter {

    /**
     * Page fragments here follow the host fragment's lifecycle; the next constructor ties them to
     * the activity instead.
     */
    public PagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public PagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    /**
     * 页签栏显示的标题
     */
    @Nullable
    public abstract CharSequence getPageTitle(int position);
}
