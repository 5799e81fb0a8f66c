package unnamed;

import android.text.TextUtils;

import com.component.databasecity.db.QjGreenDaoManager;
import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.List;

/** Answers which of the followed cities (kept in the city database) is meant: default, located or by area code. */
public final class CityManager {

    private static volatile CityManager instance;

    private CityManager() {
    }

    public static CityManager getInstance() {
        if (instance == null) {
            synchronized (CityManager.class) {
                if (instance == null) {
                    instance = new CityManager();
                }
            }
        }
        return instance;
    }

    /** The followed city marked as default, else the first followed city; null when none is followed. */
    public AttentionCityEntity getAttentionCity() {
        AttentionCityEntity city = QjGreenDaoManager.getInstance().selectDefaultAttentionCity();
        if (city != null) {
            return city;
        }
        List<AttentionCityEntity> all = QjGreenDaoManager.getInstance().selectAllAttentionCity();
        return all == null || all.isEmpty() ? null : all.get(0);
    }

    /** The city the app shows weather for: the default city (or the first followed one). */
    public AttentionCityEntity getCurrentCity() {
        return getAttentionCity();
    }

    /** The followed city found by location, if any. */
    public AttentionCityEntity getLocationCity() {
        return QjGreenDaoManager.getInstance().selectLocationedAttentionCity();
    }

    /** The followed city with the given area code, if any. */
    public AttentionCityEntity findCity(String areaCode) {
        if (TextUtils.isEmpty(areaCode)) {
            return null;
        }
        return QjGreenDaoManager.getInstance().queryAttentionCityByAreaCode(areaCode);
    }
}
