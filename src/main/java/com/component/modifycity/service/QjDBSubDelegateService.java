/*
 * Forwards attention-city reads and writes to a QjDBServerDelegateSub looked up through ARouter.
 * getInstance returns a single process-wide instance, created with double-checked locking on a
 * volatile field. Every method first fetches the delegate; when it is missing, writes do nothing
 * and reads fall back to null, 0, false or an empty list.
 */
package com.component.modifycity.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.dbcitys.QjDBServerDelegateSub;
import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑城市组件访问关注城市数据库组件（QjDBServerDelegateSub）的入口
 */
public class QjDBSubDelegateService {
    private static volatile QjDBSubDelegateService sInstance;

    private QjDBServerDelegateSub mDelegate;

    private QjDBSubDelegateService() {
    }

    public static QjDBSubDelegateService getInstance() {
        if (sInstance == null) {
            synchronized (QjDBSubDelegateService.class) {
                if (sInstance == null) {
                    sInstance = new QjDBSubDelegateService();
                }
            }
        }
        return sInstance;
    }

    /**
     * Resolved on first use and cached once found. If ARouter returns null, mDelegate stays null
     * and the lookup repeats on every later call.
     */
    private QjDBServerDelegateSub getDelegate() {
        if (mDelegate == null) {
            mDelegate = ARouter.getInstance().navigation(QjDBServerDelegateSub.class);
        }
        return mDelegate;
    }

    public void insertCity(AttentionCityEntity entity) {
        QjDBServerDelegateSub delegate = getDelegate();
        // A null entity is dropped here rather than passed on; updateCity follows the same rule.
        if (delegate != null && entity != null) {
            delegate.insertCity(entity);
        }
    }

    public void updateCity(AttentionCityEntity entity) {
        QjDBServerDelegateSub delegate = getDelegate();
        if (delegate != null && entity != null) {
            delegate.updateCity(entity);
        }
    }

    public boolean deleteCity(AttentionCityEntity entity) {
        QjDBServerDelegateSub delegate = getDelegate();
        // false comes back both when there is no delegate and when the delegate itself returns
        // false.
        return delegate != null && delegate.deleteCity(entity);
    }

    /**
     * 更换默认城市
     *
     * @param updateCity  原来的默认城市
     * @param defaultCity 新的默认城市
     */
    public void updateDefaultCity(AttentionCityEntity updateCity, AttentionCityEntity defaultCity) {
        QjDBServerDelegateSub delegate = getDelegate();
        // Both the old and the new default city must be non-null; otherwise the whole call is
        // skipped.
        if (delegate != null && updateCity != null && defaultCity != null) {
            delegate.updateDefaultCity(updateCity, defaultCity);
        }
    }

    public AttentionCityEntity getDefaultedCity() {
        QjDBServerDelegateSub delegate = getDelegate();
        return delegate == null ? null : delegate.queryDefaultedCity();
    }

    public AttentionCityEntity getLocationedCity() {
        QjDBServerDelegateSub delegate = getDelegate();
        return delegate == null ? null : delegate.queryLocationedCity();
    }

    public long queryAttentionCityCounts() {
        QjDBServerDelegateSub delegate = getDelegate();
        // 0 covers both an empty result and an unreachable delegate.
        return delegate == null ? 0L : delegate.queryAttentionCityCounts();
    }

    public List<AttentionCityEntity> queryAllAttentionCitys() {
        QjDBServerDelegateSub delegate = getDelegate();
        List<AttentionCityEntity> citys = delegate == null ? null : delegate.queryAllAttentionCitys();
        // Never returns null: with no delegate or a null result the caller gets a new empty
        // ArrayList and can iterate without checks.
        return citys == null ? new ArrayList<>() : citys;
    }

    public void saveManualSetDefaultCityFlag(boolean manualSetDefaultCityFlag) {
        QjDBServerDelegateSub delegate = getDelegate();
        if (delegate != null) {
            delegate.saveManualSetDefaultCityFlag(manualSetDefaultCityFlag);
        }
    }
}
