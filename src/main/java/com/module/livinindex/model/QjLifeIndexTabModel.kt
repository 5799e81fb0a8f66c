/*
 * Serves the life-index tab's list by forwarding the request to LifeIndexApi, which it gets from
 * the repository manager, and returning that call's Observable.
 */
package com.module.livinindex.model

import android.app.Application
import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel
import com.module.livinindex.bean.LifeIndexRootBean
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.LifeIndexApi
import unnamed.LifeIndexTabContract
import unnamed.RepositoryManager

class QjLifeIndexTabModel(repositoryManager: RepositoryManager) :
    BaseModel(repositoryManager), LifeIndexTabContract {


    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * 生活指数获取列表
     * @return LifeIndexRootBean
     */
    override fun getLifeIndexListApi(keys: String, areaCode: String, lat: String, lon: String):
            Observable<BaseResponse<LifeIndexRootBean>> {
        // Keys, area code and coordinates pass through unchanged, and the result stays wrapped in
        // BaseResponse for the caller to unpack; the !! throws if the base model holds no
        // repository manager.
        return mRepositoryManager!!.obtainService(LifeIndexApi::class.java).getLifeIndexListApi(keys,
            areaCode, lat, lon)

    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
