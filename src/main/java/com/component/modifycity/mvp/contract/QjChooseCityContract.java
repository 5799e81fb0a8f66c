/*
 * Defines the View and Model interfaces for the choose-city screen, with loading, messaging and
 * navigation on the View side and only resource release on the Model side.
 */
package com.component.modifycity.mvp.contract;

import android.app.Activity;
import android.content.Intent;

import unnamed.BaseModel2;
import unnamed.BaseView;

public class QjChooseCityContract {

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

    }

    /**
     * Adds nothing beyond onDestroy, so this Model exposes no data queries.
     */
    public interface Model extends BaseModel2 {

        @Override
        void onDestroy();//释放资源

    }
}
