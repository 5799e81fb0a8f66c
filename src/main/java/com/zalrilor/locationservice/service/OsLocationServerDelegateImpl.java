/*
 * A request first asks for fine and coarse location permission through PermissionChecker. A grant
 * leads to locate, while a denial or never-ask leads straight to a failed report. locate reuses
 * one LocationService, installs a callback bound to the caller's listener, reports running and
 * then requests a fix. The fix's success, failure or error is reported in turn. Every report
 * overwrites the single shared locationResult and passes that same object to the listener.
 */
package com.zalrilor.locationservice.service;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrilor.locationservice.bean.LocationStatus;
import com.zalrilor.locationservice.bean.OsLocationCityInfo;
import com.zalrilor.locationservice.bean.OsLocationResultBean;

import java.util.List;

import unnamed.LocationListener;
import unnamed.LocationListener2;
import unnamed.LocationService;
import unnamed.PermissionChecker;
import unnamed.PermissionRequestListener;

/** 定位服务：申请定位权限后由 {@link LocationService}（高德定位）定位，把每一步的结果交给监听器并保存最近一次结果。 */
@Route(path = "/locationService/server")
public class OsLocationServerDelegateImpl implements OsLocationServerDelegate {

    /**
     * Shared by all requests and callers. A listener that keeps the reference sees it change with
     * each later report.
     */
    private final OsLocationResultBean locationResult = new OsLocationResultBean();
    private LocationService locationService;
    private boolean showDialog;

    /**
     * Nothing is set up here; the LocationService is created only on the first granted request.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public OsLocationResultBean getLocationResult() {
        return locationResult;
    }

    @Override
    public void requestLocationWithFragment(Fragment fragment, LocationListener2 listener) {
        // requireContext throws IllegalStateException if the fragment is not attached, and it is
        // called before any permission is asked.
        PermissionChecker.getInstance().requestPermissions(fragment, permissionListener(fragment.requireContext(), listener),
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void requestLocationWithActivity(FragmentActivity activity, LocationListener2 listener) {
        PermissionChecker.getInstance().requestPermissions(activity, permissionListener(activity, listener),
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private PermissionRequestListener permissionListener(final Context context, final LocationListener2 listener) {
        return new PermissionRequestListener() {
            @Override
            public void onPermissionsGranted(List<String> permissions) {
                // The application context is passed because the LocationService built from it is
                // kept in a field beyond the page's life.
                locate(context.getApplicationContext(), listener);
            }

            @Override
            public void onPermissionsDenied() {
                // Refusals report failure with no reason and no running report before it.
                report(listener, LocationStatus.LOCATION_FAILED, null, null);
            }

            @Override
            public void onPermissionsNeverAsk(List<String> permissions) {
                report(listener, LocationStatus.LOCATION_FAILED, null, null);
            }
        };
    }

    private void locate(Context context, final LocationListener2 listener) {
        // Created once and reused for every later request.
        if (locationService == null) {
            locationService = new LocationService(context);
        }
        // Set on every call so that this request's results reach this request's listener.
        locationService.setCallback(new LocationListener() {
            @Override
            public void onLocationSuccess(OsLocationCityInfo info) {
                report(listener, LocationStatus.LOCATION_SUCCESS, info, null);
            }

            @Override
            public void onLocationFailure() {
                // This callback carries no message, so the reason is read from the service's
                // errorMessage field.
                report(listener, LocationStatus.LOCATION_FAILED, null, locationService.errorMessage);
            }

            @Override
            public void onLocationError(String errorMessage) {
                report(listener, LocationStatus.LOCATION_FAILED, null, errorMessage);
            }
        });
        // Reported before requestLocation, so the listener sees running before any result from the
        // request.
        report(listener, LocationStatus.LOCATION_RUNNING, null, null);
        locationService.requestLocation();
    }

    /**
     * All three fields are written each time, so stale data is cleared. For example, a success
     * after a failure leaves the reason null, and a failure after a success clears the city.
     */
    private void report(LocationListener2 listener, LocationStatus status, OsLocationCityInfo info, String reason) {
        locationResult.setLocationStatus(status);
        locationResult.setLocationCityInfo(info);
        locationResult.setLocationFailedReason(reason);
        // With a null listener the stored result is still updated and can be read through
        // getLocationResult.
        if (listener != null) {
            listener.onLocationResult(locationResult);
        }
    }
}
