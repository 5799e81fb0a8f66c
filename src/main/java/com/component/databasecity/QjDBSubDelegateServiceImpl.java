/*
 * Exposes the followed-city storage as a routed service that keeps no state of its own. Row reads
 * and writes go to the shared QjGreenDaoManager instance, inserts go through
 * QjAttentionCityHelper, and the manual-default flag lives in QjCityManagerCacheUtils. Swapping
 * the default city writes both rows and refreshes the tag inside one transaction unit. init does
 * nothing, so methods need no setup call first.
 */
package com.component.databasecity;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.component.databasecity.db.QjAttentionCityHelper;
import com.component.databasecity.db.QjGreenDaoManager;
import com.component.databasecity.utils.QjCityManagerCacheUtils;
import com.service.dbcitys.QjDBServerDelegateSub;
import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.List;

import unnamed.TransactionWork;

/**
 * ARouter registers this implementation under this path, so callers fetch it by the path string;
 * changing it breaks those lookups.
 */
@Route(path = "/dbComponent/component")
public class QjDBSubDelegateServiceImpl implements QjDBServerDelegateSub {

    @Override
    public void init(Context context) {

    }

    @Override
    public void insertCity(AttentionCityEntity entity) {
        // Inserts use the helper's protected insert rather than the manager's write methods used
        // elsewhere here.
        QjAttentionCityHelper.protectInsertAttentionCity(entity);
    }

    @Override
    public void updateCity(AttentionCityEntity entity) {
        QjGreenDaoManager.getInstance().updateAttentionCity(entity);
    }

    @Override
    public boolean deleteCity(AttentionCityEntity entity) {
        // A null entity returns false without reaching the database.
        if (entity != null) {
            return QjGreenDaoManager.getInstance().deleteAttentionCity(entity);
        }
        return false;
    }

    @Override
    public void updateDefaultCity(AttentionCityEntity updateCity, AttentionCityEntity defaultCity) {
        // 0 = not default, 1 = default
        updateCity.setIsDefault(0);
        // Flags are set before the transaction so the updates inside persist them; if both
        // arguments are the same object it ends at 1, and a null argument throws here.
        defaultCity.setIsDefault(1);
        // Both row updates and the tag refresh run as one work unit handed to the manager.
        QjGreenDaoManager.getInstance().optionWorkInTransaction(() -> {
            QjGreenDaoManager.getInstance().updateAttentionCity(updateCity);
            QjGreenDaoManager.getInstance().updateAttentionCity(defaultCity);
            QjAttentionCityHelper.INSTANCE.refreshGetuiTag();
        });
    }

    @Override
    public AttentionCityEntity queryDefaultedCity() {
        return QjGreenDaoManager.getInstance().selectDefaultAttentionCity();
    }

    @Override
    public AttentionCityEntity queryLocationedCity() {
        return QjGreenDaoManager.getInstance().selectLocationedAttentionCity();
    }

    @Override
    public long queryAttentionCityCounts() {
        return QjGreenDaoManager.getInstance().queryHasAttentionedCitys();
    }

    @Override
    public List<AttentionCityEntity> queryAllAttentionCitys() {
        return QjGreenDaoManager.getInstance().selectAllAttentionCity();
    }

    @Override
    public AttentionCityEntity queryCityByAreaCode(String areaCode) {
        return QjGreenDaoManager.getInstance().queryAttentionCityByAreaCode(areaCode);
    }

    @Override
    public void optionWorkInTransaction(TransactionWork work) {
        QjGreenDaoManager.getInstance().optionWorkInTransaction(work);
    }

    @Override
    public boolean insertOrUpdateAllCitys(List<AttentionCityEntity> citys) {
        return QjGreenDaoManager.getInstance().directInsertOrReplaceAttentionCitys(citys);
    }

    @Override
    public boolean isManualSettingDefaultCity() {
        // This flag is read from the cache utility, not from the city table.
        return QjCityManagerCacheUtils.getUserManualSetDefaultCityFlag();
    }

    @Override
    public void saveManualSetDefaultCityFlag(boolean manualSetDefaultCityFlag) {
        QjCityManagerCacheUtils.saveUserManualSetDefaultCityFlag(manualSetDefaultCityFlag);
    }
}
