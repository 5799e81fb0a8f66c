/*
 * Defines the View and Model for step-by-step area finding. The Model fetches area info by keyword
 * as a raw String response and reads followed cities synchronously. The View receives child areas
 * with a position, a callback for an entity without children, and the local followed list.
 */
package com.component.modifycity.mvp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.comm.common_sdk.base.response.BaseResponse;
import com.component.modifycity.entitys.QjAreaInfoResponseEntity;
import com.service.dbcitys.entity.AttentionCityEntity;

import io.reactivex.Observable;

import java.util.List;

import unnamed.BaseModel2;
import unnamed.BaseView;

public interface QjStepFindContract {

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
         * Carries an int position with the area list. noChildrenCitys receives the same kind of
         * position for an entity that has no children.
         */
        void showAreaInfo(int position, List<QjAreaInfoResponseEntity> enitys);

        void noChildrenCitys(@NonNull QjAreaInfoResponseEntity entity,int position);

        void localHasAttentionedCitys(List<AttentionCityEntity> enitys);

    }

    interface Model extends BaseModel2 {

        /**
         * The implementation names this argument parentId. The response body comes back as an
         * unparsed String.
         */
        Observable<BaseResponse<String>> getAreaInfo(@NonNull String keyword);

        /**
         * Returns a plain list rather than an Observable, so the query runs on the caller's
         * thread.
         */
        List<AttentionCityEntity> getLocalHasAttentionedCitys();

        @Override
        void onDestroy();//释放资源

    }
}
