/*
 * Opens the city database through CityDaoMaster.OpenHelper, passing the name and cursor factory
 * straight through and keeping the Context in a field.
 */
package com.component.databasecity.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.greenrobot.greendao.database.Database
import unnamed.CityDaoMaster
import unnamed.StringDecoder

class QjAreaCodeMapOpenHelper(mContext: Context, name: String?, factory: SQLiteDatabase.CursorFactory?) :
    CityDaoMaster.OpenHelper(mContext, name, factory) {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val mContext: Context

    init {
        this.mContext = mContext
    }

    /**
     * Adds no steps of its own, so any schema change on a version bump comes only from the
     * parent's onUpgrade.
     */
    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(db, oldVersion, newVersion)
    }
}
