package com.component.databasecity.db;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.component.databasecity.QjDBServerDelegateService;
import com.component.databasecity.QjUpgradeSQLiteOpenHelper;
import com.component.databasecity.utils.QjCityManagerCacheUtils;
import com.service.dbcitys.db.dao.AttentionCityEntityDao;
import com.service.dbcitys.entity.AttentionCityEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.DaoMaster;
import unnamed.DaoSession;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.DateUtils7;
import unnamed.TransactionWork;

/**
 * SQLite management class for attention cities: add, delete, modify and query.
 */
public class QjGreenDaoManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile QjGreenDaoManager mInstance;
    private DaoMaster mAttentionCityDaoMaster;//DaoMaster that generates sessions of database classes
    private DaoSession mAttentionCityDaoSession;//session that provides the attention city dao


    private SQLiteDatabase database;



    private QjGreenDaoManager() {
        if (mInstance == null) {
            // set the name and path of the database
            if(QjDBServerDelegateService.getInstance().getContext() == null){
                return;
            }
            QjUpgradeSQLiteOpenHelper devOpenHelper = new QjUpgradeSQLiteOpenHelper(
                    QjDBServerDelegateService.getInstance().getContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            //getWritableDatabase() opens a readable and writable database
            database = devOpenHelper.getWritableDatabase();
            mAttentionCityDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
            mAttentionCityDaoSession = mAttentionCityDaoMaster.newSession();
        }
    }

    /**
     * end the transaction if the database exists and is in a transaction
     */
    private void endTransaction() {
        try {
            if (database != null && (database.inTransaction())) {
                database.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * double-checked locking keeps the singleton thread safe
     *
     * @return an instance of greendao management class
     */
    public static QjGreenDaoManager getInstance() {
        if (mInstance == null) {
            synchronized (QjGreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new QjGreenDaoManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * delete subscribe city
     */
    public boolean deleteAttentionCity(@NonNull AttentionCityEntity attentionCityEntity) {
        if(attentionCityEntity == null){
            return false;
        }

        try {
            mAttentionCityDaoSession.getAttentionCityEntityDao().delete(attentionCityEntity);
            //refresh the push tags after the change
            QjAttentionCityHelper.INSTANCE.refreshGetuiTag();
            return true;
        } catch (Exception e) {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * insert or replace one or more cities of the attention list in one transaction
     */
    public boolean directInsertOrReplaceAttentionCitys(@NonNull List<AttentionCityEntity> addAttentionCitys) {
        Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (addAttentionCitys != null && !addAttentionCitys.isEmpty()) {
            try {
                mAttentionCityDaoSession.getAttentionCityEntityDao().insertOrReplaceInTx(addAttentionCitys);
                return true;
            } catch (Exception e) {
                Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                e.printStackTrace();
            }
        }

        return false;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * save an attention city entry to the database
     */
    public boolean insertAttentionCity(@NonNull AttentionCityEntity city) {
        if(city == null){
            return false;
        }
        Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + city.toString());
        try {
            long count = QjGreenDaoManager.getInstance().queryHasAttentionedCitys();
            //the first city added becomes the default
            if (count == 0) {
                city.setIsDefault(1);
            }
            if (TextUtils.isEmpty(city.getAttentionTime())) {
                city.setAttentionTime(DateUtils7.getCurrentTimestamp() + "");
            }
            //plain insert, not replace or ignore
            mAttentionCityDaoSession.getAttentionCityEntityDao().insert(city);
            if (city.isDefaultCity()) {
                QjCityManagerCacheUtils.saveDefaultAttentionCityFlag(true);
                QjAttentionCityHelper.setHasDefaultAttentionCity(true);
            }
            //refresh the push tags after the change
            QjAttentionCityHelper.INSTANCE.refreshGetuiTag();
            return true;
        } catch (Exception e) {
            Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * run the given work inside a database transaction
     *
     * @param transactionWork the work to run, may be null
     */
    public void optionWorkInTransaction(TransactionWork transactionWork) {
        try {
            database.beginTransaction();
            if (transactionWork != null) {
                transactionWork.run();
            }

            database.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            endTransaction();
        }

    }

    /**
     * find the city specified by the area code
     */
    @Nullable
    public AttentionCityEntity queryAttentionCityByAreaCode(@NonNull String areaCode) {
        if(TextUtils.isEmpty(areaCode)){
            return null;
        }
        try {
            AttentionCityEntity result = mAttentionCityDaoSession.getAttentionCityEntityDao().queryBuilder().where(AttentionCityEntityDao.Properties.AreaCode.eq(areaCode)).unique();
            return result;
        } catch (Exception e) {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * count the records of the attention city table
     */
    public long queryHasAttentionedCitys() {
        long result = 0;
        try {
            result = mAttentionCityDaoSession.getAttentionCityEntityDao().queryBuilder().count();
        } catch (Exception e) {
            Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * access to the list of all cities that have been paid attention to
     */

    public List<AttentionCityEntity> selectAllAttentionCity() {
        List<AttentionCityEntity>  attentionCityEntityList = null;
        try {
            attentionCityEntityList = mAttentionCityDaoSession.getAttentionCityEntityDao().loadAll();
        } catch (Exception e) {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        } finally {
            return attentionCityEntityList;
        }

    }

    /**
     * to select the default subscribe city
     */
    @Nullable
    public AttentionCityEntity selectDefaultAttentionCity() {
        try {
            List<AttentionCityEntity> result = mAttentionCityDaoSession.getAttentionCityEntityDao().queryBuilder().where(AttentionCityEntityDao.Properties.IsDefault.eq(1)).list();
            if (result != null && !result.isEmpty()) {
                return result.get(0);
            }
        } catch (Exception e) {
            Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }

        return null;
    }
    @Nullable
    public AttentionCityEntity selectLocationedAttentionCity() {
        AttentionCityEntity result = null;
        try {
            result = mAttentionCityDaoSession.getAttentionCityEntityDao().queryBuilder().where(AttentionCityEntityDao.Properties.IsPosition.eq(1)).unique();
        } catch (Exception e) {
            Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }




    /**
     * update the city on an io thread, such as a changed default or order
     */
    public void updateAttentionCity( AttentionCityEntity city) {
        Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            Observable.create((ObservableEmitter<Boolean> emitter) -> {
                if (city != null) {
                    mAttentionCityDaoSession.getAttentionCityEntityDao().update(city);
                }

            }).subscribeOn(Schedulers.io()).subscribe(result -> {});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
