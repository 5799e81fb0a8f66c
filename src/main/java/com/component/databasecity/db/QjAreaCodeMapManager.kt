/*
 * Opens the area-code map database once and answers city lookups against its CityMaps table.
 * getInstance builds the single instance under a class lock. The constructor opens a writable
 * database and a DAO session, and both query methods use that session.
 */
package com.component.databasecity.db

import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Log
import com.component.databasecity.QjDBServerDelegateService
import com.component.databasecity.utils.QjAreaCodeMapOpenHelper
import com.service.dbcitys.db.dao.CityMapsDao
import com.service.dbcitys.entity.CityMaps
import unnamed.DaoMaster
import unnamed.DaoSession
import unnamed.StringDecoder

class QjAreaCodeMapManager private constructor() {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private var mInstance: QjAreaCodeMapManager? = null

        @JvmStatic
        fun getInstance(): QjAreaCodeMapManager? {
            // The second check inside the lock means two threads racing here still build only one
            // instance.
            if (mInstance == null) {
                synchronized(QjAreaCodeMapManager::class.java) {
                    if (mInstance == null) {
                        mInstance = QjAreaCodeMapManager()
                    }
                }
            }
            return mInstance
        }
    }

    private var areaMapsDaoMaster: DaoMaster? = null
    private var areaMapsDaoSession: DaoSession? = null

    init {
        if (mInstance == null) {
            // Needs the delegate service and its context, and if either is null the double-bang
            // throws NullPointerException and no instance is stored.
            val db: SQLiteDatabase = QjAreaCodeMapOpenHelper(
                    QjDBServerDelegateService.getInstance()?.context!!,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), null).writableDatabase
            areaMapsDaoMaster = DaoMaster(db)
            areaMapsDaoSession = areaMapsDaoMaster!!.newSession()
        }
    }

    /**
     * 查询所有城市
     */
    fun selectAllCityMaps(): List<CityMaps>? {
        var entities: List<CityMaps>? = null
        try {
            // A failed load is logged and swallowed, so the caller gets null instead of an
            // exception.
            entities = areaMapsDaoSession!!.cityMapsDao.loadAll()
        } catch (e: Exception) {
            Log.d(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            e.printStackTrace()
        }
        return entities
    }

    /**
     * 根据areaCode查询对应的城市
     */
    fun selectCityMapsByAreaCode(areaCode: String?): List<CityMaps>? {
        // A null or empty areaCode returns null without a query. Otherwise the method returns rows
        // whose AreaCode equals it, and query errors are not caught here.
        return if (TextUtils.isEmpty(areaCode)) null else areaMapsDaoSession!!.cityMapsDao.queryBuilder().where(CityMapsDao.Properties.AreaCode.eq(areaCode)).list()
    }
}
