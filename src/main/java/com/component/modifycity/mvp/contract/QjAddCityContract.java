/*
 * Defines the View and Model interfaces for the add-city screen. The Model returns a city search
 * as an Observable of a String BaseResponse. The View shows loading state and receives the
 * matching cities together with the key that was searched.
 */
package com.component.modifycity.mvp.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.comm.common_res.entity.SearchCityResponseEntity;
import com.comm.common_sdk.base.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import unnamed.BaseModel2;
import unnamed.BaseView;

public class QjAddCityContract {

    public interface View extends BaseView {

        void killMyself();

        Activity getActivity();

        void launchActivity(Intent intent);

        @Override
        void showLoading();   //显示对话框

        @Override
        void hideLoading();   //隐藏对话框

        @Override
        void showMessage(String message);   //消息提示

        /**
         * Takes the search key along with the city list, so both arrive in one call.
         */
        void setSearchCityDatas(String searchKey,List<SearchCityResponseEntity> datas);

    }

    public interface Model extends BaseModel2 {

        /**
         * The payload is a raw String while the View takes SearchCityResponseEntity items, so the
         * caller must convert between them.
         */
        Observable<BaseResponse<String>> requestSearchCity(@NonNull String searchKey);

        @Override
        void onDestroy();//释放资源

    }
}
