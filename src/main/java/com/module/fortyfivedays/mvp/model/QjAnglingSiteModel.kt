/*
 * Model for the angling-site request. It gets an AnglingSiteApi service from the repository
 * manager and returns that service's observable unchanged. Threading and error handling are left
 * to the presenter that subscribes.
 */
package com.module.fortyfivedays.mvp.model

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.module.fishing.bean.QjAnglingSiteBean

import io.reactivex.Observable

import javax.inject.Inject

import unnamed.AnglingSite
import unnamed.AnglingSiteApi
import unnamed.RepositoryManager

class QjAnglingSiteModel(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), AnglingSite {

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * keys and map are passed through untouched. The !! assertion throws at once if
     * mRepositoryManager is null, before any service is obtained.
     */
    override fun getAnglingSiteData(keys: String, map: Map<String, String>): Observable<BaseResponse<QjAnglingSiteBean>> {
        return mRepositoryManager!!
            .obtainService(AnglingSiteApi::class.java)
            .getAnglingSiteData(keys, map)
    }
}
