/*
 * Implements the add-city Model. It builds a QjCityService client from the shared RetrofitHolder
 * and returns its search request with QjRxHelper's schedulers applied. Each call logs first and
 * creates a new service proxy.
 */
package com.component.modifycity.mvp.model;

import androidx.annotation.NonNull;

import com.comm.common_sdk.base.response.BaseResponse;
import com.component.modifycity.mvp.contract.QjAddCityContract;
import com.component.modifycity.service.QjCityService;
import com.component.modifycity.utils.QjRxHelper;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import unnamed.IRepositoryManager;
import unnamed.Logger;
import unnamed.RetrofitHolder;
import unnamed.StringDecoder;

public class QjAddCityModel extends BaseModel implements QjAddCityContract.Model {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The repository manager is passed to BaseModel. This class itself reaches the network only
     * through RetrofitHolder.
     */
    public QjAddCityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<String>> requestSearchCity(@NonNull String searchKey) {
        Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Retrofit's create builds a new proxy on every call. compose attaches the scheduler
        // transformer before anyone subscribes, so the request starts only on subscription.
        return RetrofitHolder.getInstance().getRetrofit().create(QjCityService.class)
                .requestSearchCity(searchKey)
                .compose(QjRxHelper.rxSchedulerHelper());
    }

}
