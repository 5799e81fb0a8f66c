/*
 * Thin facade over QjGreenDaoManager for the followed-city table. Each method passes straight
 * through to one manager call and keeps nothing itself, so every read goes to the database. The
 * single instance is created when the class loads.
 */
package unnamed;

import com.component.databasecity.db.QjGreenDaoManager;
import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.List;

/**
 * 关注城市表的读写：默认城市、定位城市、按区域码查找，增删改与事务
 */
public final class CityManager2 {

    /**
     * Created eagerly, so no locking is needed. getInstance returns this same object.
     */
    public static final CityManager2 instance = new CityManager2();

    private CityManager2() {
    }

    public static CityManager2 getInstance() {
        return instance;
    }

    /**
     * Looks up the manager singleton on every call instead of holding a reference to it.
     */
    private QjGreenDaoManager db() {
        return QjGreenDaoManager.getInstance();
    }

    public AttentionCityEntity getDefaultCity() {
        return db().selectDefaultAttentionCity();
    }

    public AttentionCityEntity getPositionCity() {
        return db().selectLocationedAttentionCity();
    }

    /** 关注城市每次都从数据库读，没有要刷新的缓存 */
    public void refreshCache() {
    }

    public AttentionCityEntity getCityByAreaCode(String areaCode) {
        return db().queryAttentionCityByAreaCode(areaCode);
    }

    /** 定位城市就是默认城市 */
    public boolean isPositionDefault() {
        AttentionCityEntity position = getPositionCity();
        // A missing position city counts as not default. Only the value 1 marks a city as the
        // default.
        return position != null && position.getIsDefault() == 1;
    }

    public List<AttentionCityEntity> getAllCities() {
        return db().selectAllAttentionCity();
    }

    /** 保存（插入或替换）一组关注城市 */
    public void saveCities(List<AttentionCityEntity> cities) {
        db().directInsertOrReplaceAttentionCitys(cities);
    }

    public void insert(AttentionCityEntity city) {
        db().insertAttentionCity(city);
    }

    public void update(AttentionCityEntity city) {
        db().updateAttentionCity(city);
    }

    public void delete(AttentionCityEntity city) {
        db().deleteAttentionCity(city);
    }

    /** 在一个数据库事务里执行 */
    public void execute(TransactionWork work) {
        db().optionWorkInTransaction(work);
    }
}
