/*
 * Defines the View and Model for the quick-add screen. The Model supplies recommended areas from
 * the network and the locally followed cities, both as Observables. The View shows a list of
 * QjQuickAddCityBean items or an error state.
 */
package com.component.modifycity.mvp.contract;

import android.content.Intent;

import com.comm.common_sdk.base.response.BaseResponse;
import com.component.modifycity.entitys.QjQuickAddCityBean;
import com.component.modifycity.entitys.QjRecommendAreaResponseEntityNew;
import com.service.dbcitys.entity.AttentionCityEntity;

import io.reactivex.Observable;

import java.util.List;

import unnamed.BaseModel2;
import unnamed.BaseView;

public interface QjQuickAddContract {

    interface View extends BaseView {

        void killMyself();

        void launchActivity(Intent intent);

        @Override
        void showLoading();   //显示对话框

        @Override
        void hideLoading();   //隐藏对话框

        @Override
        void showMessage(String message);   //消息提示

        /**
         * Takes beans of a different type from the Model's QjRecommendAreaResponseEntityNew, so
         * the caller maps between them.
         */
        void showHotCityScene(List<QjQuickAddCityBean> datas);

        void onError();

    }

    interface Model extends BaseModel2 {

        Observable<BaseResponse<List<QjRecommendAreaResponseEntityNew>>> getRecommendArea();

        /**
         * Returns an Observable rather than a plain list, so the local query runs only when
         * subscribed.
         */
        Observable<List<AttentionCityEntity>> getLocalHasAttentionedCitys();

        @Override
        void onDestroy();//释放资源

    }
}
