/*
 * Serves a list of fragments to a ViewPager, with the title at each position belonging to the
 * fragment at the same position.
 */
package com.caldara.main.modules.desktoptools.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组页面和它们的标题
 */
public class QjCommonViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public QjCommonViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        // Only the visible page's fragment is resumed; the others are held at most at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles must have at least as many entries as mFragments.
        return mTitles.get(position);
    }
}
