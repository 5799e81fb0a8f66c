/*
 * ARouter provider contract for location. A request made from a Fragment or an Activity delivers
 * results to a LocationListener2, and getLocationResult returns the latest stored result.
 */
package com.zalrilor.locationservice.service;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zalrilor.locationservice.bean.OsLocationResultBean;

import unnamed.LocationListener2;

/** 定位服务：在页面上发起定位（结果交给监听器），并保存最近一次结果。 */
public interface OsLocationServerDelegate extends IProvider {

    void setShowDialog(boolean showDialog);

    OsLocationResultBean getLocationResult();

    void requestLocationWithFragment(Fragment fragment, LocationListener2 listener);

    void requestLocationWithActivity(FragmentActivity activity, LocationListener2 listener);
}
