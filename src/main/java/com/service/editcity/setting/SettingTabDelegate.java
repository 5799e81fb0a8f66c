/*
 * ARouter provider for the settings and weather-search tabs. It gives the host their Fragment
 * classes, is told which instances are current, and takes a DrawerListener for the left drawer. It
 * also receives location success, one city's today weather keyed by area code, and the
 * followed-city list used to redraw the drawer.
 */
package com.service.editcity.setting;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.editcity.bean.EditUpDateEntity;

import java.util.List;

import unnamed.DrawerListener;

/** 设置 tab / 查天气 tab 组件：提供两个 tab 的 Fragment，并把定位、关注城市与今天天气的变化转给它们。 */
public interface SettingTabDelegate extends IProvider {

    Class<Fragment> provideSettingFragment(Context context);

    Class<Fragment> provideSearchWeatherFragment(Context context);

    void setCurrentFragment(Fragment fragment);

    void setCurrentSearchWeatherFragment(Fragment fragment);

    void setLeftDrawerListener(DrawerListener leftDrawerListener);

    void locationSuccessUpdateAttentionCitys();

    void refreshLeftViewTodayWeather(String areaCode, EditUpDateEntity editUpDateEntity);

    void updateLeftDrawerUI(List<AttentionCityEntity> mAttentionList);
}
