/*
 * Routed implementation of the edit-city delegate that mostly forwards calls elsewhere: it
 * launches activities, posts EventBus events, clears AreaCache slots and reads values from
 * WeatherServiceFacade2. attachCityFragment first asks for weather permission and, once it is
 * granted, starts a new LocationRequester whose success result updates the facade's location and
 * finishes the calling page. The requester is kept in a field so that saveEditCity or a later
 * attach can dismiss its dialogs. Several interface methods have empty bodies.
 */
package com.caldara.main.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_res.entity.event.TsExitEvent;
import com.comm.common_res.entity.event.TsLocationCityChangeEvent;
import com.zalrilor.locationservice.bean.OsLocationCityInfo;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.editcity.QjEditCityServerDelegateSub;
import com.caldara.main.app.QjMainApp;
import com.caldara.main.main.activity.QjMainActivity;
import com.caldara.main.modules.feedback.mvp.ui.activity.QjFeedBackActivity;

import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.AppStateStub;
import unnamed.AreaCache;
import unnamed.CityPageCallback;
import unnamed.LocationRequester;
import unnamed.PermissionCallback2;
import unnamed.RegularPermissionDialogs;
import unnamed.WeatherServiceFacade2;

@Route(path = "/weatherModule/moduleImplPath")
public class QjEdSubCityServiceImpl implements QjEditCityServerDelegateSub {

    /**
     * Holds the most recent requester; it stays null until permission is first granted in
     * attachCityFragment.
     */
    public LocationRequester locationRequester;

    @Override
    public void init(Context context) {
    }

    @Override
    public void openEditCity(Context pContext) {
        if (pContext == null) {
            return;
        }

        // A null context returns early above; otherwise this starts QjFeedBackActivity.
        pContext.startActivity(new Intent(pContext, QjFeedBackActivity.class));
    }

    @Override
    public void launchEditCityPage(Context pContext) {

    }

    @Override
    public void saveEditCity() {
        if (locationRequester != null) {
            locationRequester.dismissAllDialogs();
        }
    }

    @Override
    public void attachCityFragment(FragmentActivity activity, CityPageCallback callback) {
        // Location is only requested after the permission callback reports a grant.
        RegularPermissionDialogs.getInstance().checkWeatherPermission(activity, new PermissionCallback2() {
            @Override
            public void onPermissionGranted() {
                // Dialogs of any earlier requester are dismissed before the field is overwritten
                // and the old reference is lost.
                if (locationRequester != null) {
                    locationRequester.dismissAllDialogs();
                }

                locationRequester = new LocationRequester(activity, new LocationRequester.LocationCallback() {
                    @Override
                    public void onSuccess(OsLocationCityInfo pLocationInfo) {
                        if (pLocationInfo != null) {
                            // The reset flag is set only on a non-null result, but a null result
                            // is still forwarded to the facade.
                            pLocationInfo.setReset(true);
                        }
                        WeatherServiceFacade2.INSTANCE.updateLocation(pLocationInfo);
                        if (callback != null) {
                            callback.finishActivity();
                        }
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                locationRequester.startLocation();
            }

            @Override
            public void onDialogViewCreated(View view) {
            }
        });
    }

    @Override
    public void refreshCityList() {
    }

    @Override
    public void resetEditCity() {
        // Clears five AreaCache slots by writing an empty string to each, in this order.
        AreaCache.writeValueFive("");
        AreaCache.writeValueSix("");
        AreaCache.writeValueTwo("");
        AreaCache.writeValueFour("");
        AreaCache.writeValueOne("");
    }

    @Override
    public String getCityKey() {
        // The key returned here is the facade's getCityName value, while getCityName below returns
        // the facade's weather summary.
        return WeatherServiceFacade2.INSTANCE.getCityName();
    }

    @Override
    public String getCityName() {
        return WeatherServiceFacade2.INSTANCE.getWeatherSummary();
    }

    @Override
    public void addAttentionCity(AttentionCityEntity pAttentionCityEntity) {
        AppStateStub.INSTANCE.reset();
    }

    @Override
    public void showEditCity(Context pContext) {
        if (pContext == null) {
            return;
        }

        // The main activity is started before TsExitEvent is posted, so subscribers get the exit
        // event after the launch has been requested.
        pContext.startActivity(new Intent(pContext, QjMainActivity.class));

        EventBus.getDefault().post(new TsExitEvent());
    }

    @Override
    public void updateCityRecord(String cityKey, String cityName) {
        // The new key and name are only broadcast on EventBus; nothing is stored here.
        EventBus.getDefault().post(new TsLocationCityChangeEvent(cityKey, cityName));
    }

    @Override
    public Context getAppContext() {
        return QjMainApp.getContext();
    }
}
