/*
 * Declares a provider contract that is fetched through ARouter's IProvider, so callers reach an
 * implementation through the interface alone. Its methods take a plain Context, a FragmentActivity
 * with a CityPageCallback, an AttentionCityEntity, or city id and name strings, and getCityKey and
 * getCityName return strings.
 */
package com.service.editcity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.dbcitys.entity.AttentionCityEntity;

import unnamed.CityPageCallback;

public interface QjEditCityServerDelegateSub extends IProvider {

    void refreshCityList();

    Context getAppContext();

    void saveEditCity();

    void resetEditCity();

    void updateCityRecord(String cityId, String cityName);

    void openEditCity(Context ctx);

    void addAttentionCity(AttentionCityEntity entity);

    String getCityKey();
    String getCityName();

    void showEditCity(Context ctx);

    void attachCityFragment(FragmentActivity activity, CityPageCallback cb);

    void launchEditCityPage(Context ctx);
}
