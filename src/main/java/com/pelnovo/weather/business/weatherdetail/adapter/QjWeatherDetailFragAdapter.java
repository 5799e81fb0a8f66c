/*
 * Feeds a ViewPager2 a list of weather-detail fragments the caller has already built, rather than
 * creating new ones. createFragment hands back the list entry at the requested position, after
 * attaching whatever callback setWeatherDetailsCallback last stored. replace swaps the whole list
 * and asks the pager to rebind. The item count follows the current list, and a null list counts as
 * empty.
 */
package com.pelnovo.weather.business.weatherdetail.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.ui.fragment.QjWeatherDetailsFragment;

import java.util.List;

import unnamed.WeatherDetailsCallback;

public class QjWeatherDetailFragAdapter extends FragmentStateAdapter {


    private List<QjWeatherDetailsFragment> fragmentList;
    private final Fragment mCurrentPrimaryItem = null;
    private WeatherDetailsCallback mCallback;

    /**
     * 返回当前页面
     */
    public QjWeatherDetailsFragment getCurFragment() {

        if (mCurrentPrimaryItem instanceof QjWeatherDetailsFragment) {
            return (QjWeatherDetailsFragment) mCurrentPrimaryItem;
        }

        return null;
    }

    public QjWeatherDetailFragAdapter(Lifecycle lifecycle, @NonNull FragmentManager fragmentManager, List<QjWeatherDetailsFragment> list) {
        // The superclass takes the manager first and the lifecycle second, the reverse of this
        // constructor's order.
        super(fragmentManager, lifecycle);
        this.fragmentList = list;
    }

    public Fragment getCurrentPrimaryItem() {
        return mCurrentPrimaryItem;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return getItem(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }

    public Fragment getItem(int position) {
        // The callback is pushed each time a fragment is fetched, so a callback set after
        // construction reaches a fragment only when that fragment is next requested.
        fragmentList.get(position).setWeatherDetailsCallback(mCallback);
        return fragmentList.get(position);
    }

    public void replace(List<QjWeatherDetailsFragment> fragmentList) {
        this.fragmentList = fragmentList;
        //向所有观察者发送刷新数据的通知
        notifyDataSetChanged();
    }

    /**
     * 设置天气详情联动UI的对应接口
     */
    public void setWeatherDetailsCallback(WeatherDetailsCallback callback) {
        this.mCallback = callback;
    }

}
