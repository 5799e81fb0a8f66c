/*
 * Holds one greenDAO session over the city database and gives out the DAO for followed cities and
 * the DAO for city code mappings. Each session copies the configs the master registered and gives
 * them its own identity scope, so sessions do not share cached entities.
 */
package unnamed;

import com.service.dbcitys.db.dao.AttentionCityEntityDao;
import com.service.dbcitys.db.dao.CityMapsDao;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.CityMaps;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * 城市数据库的会话：关注城市表和区划代码映射表的 DAO
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig attentionCityEntityDaoConfig;
    private final DaoConfig cityMapsDaoConfig;

    private final AttentionCityEntityDao attentionCityEntityDao;
    private final CityMapsDao cityMapsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's config. If a class
        // is missing from the map, get returns null and clone throws.
        attentionCityEntityDaoConfig = daoConfigMap.get(AttentionCityEntityDao.class).clone();
        attentionCityEntityDaoConfig.initIdentityScope(type);

        cityMapsDaoConfig = daoConfigMap.get(CityMapsDao.class).clone();
        cityMapsDaoConfig.initIdentityScope(type);

        attentionCityEntityDao = new AttentionCityEntityDao(attentionCityEntityDaoConfig, this);
        cityMapsDao = new CityMapsDao(cityMapsDaoConfig, this);

        registerDao(AttentionCityEntity.class, attentionCityEntityDao);
        registerDao(CityMaps.class, cityMapsDao);
    }

    /**
     * Empties both identity caches, so later loads read rows from the database again instead of
     * reusing cached entities.
     */
    public void clear() {
        attentionCityEntityDaoConfig.clearIdentityScope();
        cityMapsDaoConfig.clearIdentityScope();
    }

    public AttentionCityEntityDao getAttentionCityEntityDao() {
        return attentionCityEntityDao;
    }

    public CityMapsDao getCityMapsDao() {
        return cityMapsDao;
    }
}
