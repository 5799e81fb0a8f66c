/*
 * Shows one page per fragment in the caller's list and gives each page a stable id from the
 * fragment object's identity hash. createFragment returns the existing instance after attaching
 * the scroll listener. setOnChildScrollLisener must therefore be called before pages are created
 * for the listener to reach them.
 */
package com.pelnovo.weather.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelnovo.weather.main.fragment.mvp.ui.fragment.QjWeatherFragment;
import com.pelnovo.weather.widget.viewpager2.adapter.CustomerFragmentStateAdapter;

import java.util.List;

import unnamed.WeatherFragmentCallback;

/**
 * 首页城市天气翻页：每个关注城市一页 QjWeatherFragment
 */
public class QjWeatherAdapter extends CustomerFragmentStateAdapter {

    private final List<QjWeatherFragment> mFragmentList;
    private WeatherFragmentCallback mOnChildScrollLisener;

    public QjWeatherAdapter(@NonNull Fragment fragment, List<QjWeatherFragment> fragmentList) {
        super(fragment);
        // The caller's list is kept by reference, so its changes take effect when the pager is
        // next notified.
        mFragmentList = fragmentList;
    }

    public void setOnChildScrollLisener(WeatherFragmentCallback listener) {
        mOnChildScrollLisener = listener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        QjWeatherFragment fragment = mFragmentList.get(position);
        fragment.setOnChildScrollLisener(mOnChildScrollLisener);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    /**
     * 城市增删、排序后页面跟着各自的 Fragment 走
     */
    @Override
    public long getItemId(int position) {
        // The id depends only on the object: moving a fragment to another index keeps its id,
        // while a newly created fragment gets a new one.
        return System.identityHashCode(mFragmentList.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // A null list reports every id as absent, matching the zero item count.
        if (mFragmentList == null) {
            return false;
        }
        for (QjWeatherFragment fragment : mFragmentList) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }
}
