/*
 * ARouter provider contract for the followed-city store. It covers single-row insert, update and
 * delete, a bulk insert-or-update, lookups by area code or for the default and located city, a
 * count, running a TransactionWork, and a flag recording whether the default city was chosen by
 * hand.
 */
package com.service.dbcitys;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.List;

import unnamed.TransactionWork;

/**
 * 关注城市数据库组件对外提供的服务：增删改查关注城市、默认城市、定位城市
 */
public interface QjDBServerDelegateSub extends IProvider {

    void insertCity(AttentionCityEntity entity);

    void updateCity(AttentionCityEntity entity);

    boolean deleteCity(AttentionCityEntity entity);

    /**
     * 更换默认城市
     *
     * @param updateCity  原来的默认城市
     * @param defaultCity 新的默认城市
     */
    void updateDefaultCity(AttentionCityEntity updateCity, AttentionCityEntity defaultCity);

    AttentionCityEntity queryDefaultedCity();

    AttentionCityEntity queryLocationedCity();

    long queryAttentionCityCounts();

    List<AttentionCityEntity> queryAllAttentionCitys();

    AttentionCityEntity queryCityByAreaCode(String areaCode);

    void optionWorkInTransaction(TransactionWork work);

    boolean insertOrUpdateAllCitys(List<AttentionCityEntity> citys);

    boolean isManualSettingDefaultCity();

    void saveManualSetDefaultCityFlag(boolean manualSetDefaultCityFlag);
}
