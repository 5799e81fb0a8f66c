/*
 * Forwards edit-city actions to a QjEditCityServerDelegateSub obtained from ARouter. It uses a
 * lazily created, double-checked singleton and a cached delegate lookup. Each public method
 * fetches the delegate and, when it is present, makes exactly one call on it. When the delegate is
 * absent, actions do nothing and the two string getters return null.
 */
package com.component.modifycity.service;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.editcity.QjEditCityServerDelegateSub;

import unnamed.CityPageCallback;

/**
 * 编辑城市组件访问主工程服务（QjEditCityServerDelegateSub）的入口：定位、退出应用、反馈页、定位城市变化通知
 */
public class QjEdSubDelegateService {
    private static volatile QjEdSubDelegateService sInstance;

    private QjEditCityServerDelegateSub mDelegate;

    private QjEdSubDelegateService() {
    }

    public static QjEdSubDelegateService getInstance() {
        if (sInstance == null) {
            synchronized (QjEdSubDelegateService.class) {
                if (sInstance == null) {
                    sInstance = new QjEdSubDelegateService();
                }
            }
        }
        return sInstance;
    }

    /**
     * A null ARouter result is not cached, so a later call tries the lookup again.
     */
    private QjEditCityServerDelegateSub getDelegate() {
        if (mDelegate == null) {
            mDelegate = ARouter.getInstance().navigation(QjEditCityServerDelegateSub.class);
        }
        return mDelegate;
    }

    /**
     * 申请定位权限并定位，定位成功后回调 finishActivity
     */
    public void startLocation(FragmentActivity activity, CityPageCallback callback) {
        QjEditCityServerDelegateSub delegate = getDelegate();
        // Only the activity is checked; a null callback is handed to attachCityFragment as it is.
        if (delegate != null && activity != null) {
            delegate.attachCityFragment(activity, callback);
        }
    }

    /**
     * 关闭定位中的弹窗
     */
    public void destroyLocation() {
        QjEditCityServerDelegateSub delegate = getDelegate();
        if (delegate != null) {
            // Takes no arguments and keeps no state here, so it can be called whether or not
            // startLocation ran.
            delegate.saveEditCity();
        }
    }

    /**
     * 关注城市变化后通知（华为手表等）刷新
     */
    public void notificationHWWatch() {
        QjEditCityServerDelegateSub delegate = getDelegate();
        if (delegate != null) {
            delegate.refreshCityList();
        }
    }

    /**
     * 默认城市变化后更新桌面/推送的城市信息
     */
    public void dealDeskPushCityInfo(AttentionCityEntity entity) {
        QjEditCityServerDelegateSub delegate = getDelegate();
        if (delegate != null) {
            // The entity is forwarded even when null; only a missing delegate stops the call.
            delegate.addAttentionCity(entity);
        }
    }

    /**
     * 没有关注城市时退出应用
     */
    public void exitApp(Context context) {
        QjEditCityServerDelegateSub delegate = getDelegate();
        if (delegate != null) {
            // The context goes to showEditCity unchecked.
            delegate.showEditCity(context);
        }
    }

    /**
     * 删除定位城市后清空保存的定位经纬度与地址
     */
    public void resetLatLonEmpty() {
        QjEditCityServerDelegateSub delegate = getDelegate();
        if (delegate != null) {
            delegate.resetEditCity();
        }
    }

    public String getLocationDistrict() {
        QjEditCityServerDelegateSub delegate = getDelegate();
        // null from either getter can mean no delegate or no value from the delegate;
        // getLocationDetailAddress reads getCityName the same way.
        return delegate == null ? null : delegate.getCityKey();
    }

    public String getLocationDetailAddress() {
        QjEditCityServerDelegateSub delegate = getDelegate();
        return delegate == null ? null : delegate.getCityName();
    }

    public void goToFeedBackActivity(Context context) {
        QjEditCityServerDelegateSub delegate = getDelegate();
        if (delegate != null) {
            delegate.openEditCity(context);
        }
    }

    /**
     * 发出定位（默认）城市变化的事件
     */
    public void locationCityChangeEvent(String areaCode, String cityName) {
        QjEditCityServerDelegateSub delegate = getDelegate();
        if (delegate != null) {
            // Both values pass through unchecked to updateCityRecord.
            delegate.updateCityRecord(areaCode, cityName);
        }
    }
}
