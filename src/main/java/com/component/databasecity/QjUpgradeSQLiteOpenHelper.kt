/*
 * Upgrades the city database by handing each version change to MigrationHelper, with callbacks
 * that create and drop all DaoMaster tables.
 */
package com.component.databasecity

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.service.dbcitys.db.dao.AttentionCityEntityDao
import com.service.dbcitys.db.dao.CityMapsDao
import org.greenrobot.greendao.database.Database
import unnamed.DaoMaster
import unnamed.MigrationHelper

class QjUpgradeSQLiteOpenHelper(
        private val mContext: Context,
        name: String?,
        factory: SQLiteDatabase.CursorFactory?) : DaoMaster.OpenHelper(mContext, name, factory) {

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // No branch depends on oldVersion or newVersion, so the same migration runs for every
        // upgrade and covers the two DAO classes passed last.
        MigrationHelper.migrate(db, object : MigrationHelper.ReCreateAllTableListener {
            override fun onCreateAllTables(database: Database, ifNotExists: Boolean) {
                DaoMaster.createAllTables(database, ifNotExists)
            }

            override fun onDropAllTables(database: Database, ifExists: Boolean) {
                DaoMaster.dropAllTables(database, ifExists)
            }
        }, AttentionCityEntityDao::class.java, CityMapsDao::class.java)
    }
}
