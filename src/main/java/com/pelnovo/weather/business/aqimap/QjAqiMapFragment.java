/*
 * Shows air-quality stations on an AMap map around a city point passed in as fragment arguments.
 * onCreate reads the station list and coordinates, and onViewCreated starts the map view. It then
 * centers and zooms on that point, draws a location marker plus one marker per station, and adapts
 * the buttons to whether the host is QjAqiMapActivity. Enabling the map's location layer makes the
 * map call activate, which starts a one-shot high-accuracy fix whose success recenters the camera.
 * refreshData lets the host swap in a new point and station list, redrawing only when
 * isRefreshLocation reports that the point moved.
 */
package com.pelnovo.weather.business.aqimap;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.airquality.bean.QjAqiPositionBean;
import com.pelnovo.weather.business.aqimap.mvp.ui.activity.QjAqiMapActivity;

import java.util.ArrayList;

import unnamed.AqiInfoWindowAdapter;
import unnamed.AqiMarkerHelper;
import unnamed.DensityUtils;
import unnamed.NetworkUtils4;
import unnamed.LottieLoadingDialog;
import unnamed.NumberUtils;
import unnamed.PermissionChecker;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

public class QjAqiMapFragment extends Fragment implements LocationSource, AMapLocationListener {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String aqiPositionBeansKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String aqiCityLatitudeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String aqiCityLongitudeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String isBigIconKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int MSG_UPDATE = 0x01C8;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the binding fills the
     * four view fields below and wires the two button clicks to onClick.
     */
    public Unbinder unbinder;

    @BindView(R.id.aqi_map_map_view)
    public TextureMapView mapView;     // 地图

    @BindView(R.id.iv_aqi_map_location)
    public ImageView ivAqiMapLocation; //点击选项，返回定位中心点

    @BindView(R.id.iv_aqi_map_refresh)
    public ImageView ivAqiMapRefresh;//点击刷新选项，返回刷新数据

    @BindView(R.id.image_map_signs)
    public ImageView mImageMapSigns;
    /**
     * Created lazily by init the first time the map activates this location source, and stopped
     * and nulled in onDestroyView so the next view builds a fresh client.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private final Handler mChildHandler = null;
    private final HandlerThread mHandlerThread = null;

    /**
     * Comes from the arguments in onCreate or is replaced by refreshData; when it is null or
     * empty, setData draws nothing.
     */
    private ArrayList<QjAqiPositionBean> mAqiPositionBeans;

    /**
     * Decimal-degree strings turned into doubles with Double.parseDouble; they center the camera
     * and position the location marker drawn by drawMarker.
     */
    private String aqiCityLatitude;// 空气站点的纬度
    private String aqiCityLongitude;// 空气站点的经度
    private boolean isBigIcon;
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Set in onPause and cleared in onResume; mapView.onResume is called only on a resume with no
     * onPause since the previous onResume.
     */
    private boolean isPause = false;
    private AMap aMap;
    private UiSettings mUiSettings;
    private AqiInfoWindowAdapter aqiInfoWinAdapter;
    /**
     * Static, so it is shared by every instance: the latest onAttach sets it to 11 under
     * QjAqiMapActivity or 14 elsewhere, and 5 is used only before any attach.
     */
    private static float cameraZoomValue = 5.0f;

    /**
     * Alpha 180 of 255 makes this blue about 70% opaque.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(180, 3, 145, 255);
    private Context mContext;

    private MarkerOptions markerOption;

    /**
     * The list and coordinates go into the argument bundle rather than fields so that onCreate can
     * read them back after the system recreates the fragment.
     */
    public static QjAqiMapFragment newInstance(ArrayList<QjAqiPositionBean> aqiPositionBeans,
                                               String aqiCityLatitude, String aqiCityLongitude) {
        QjAqiMapFragment fragment = new QjAqiMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(aqiPositionBeansKey, aqiPositionBeans);
        bundle.putString(aqiCityLatitudeKey, aqiCityLatitude);
        bundle.putString(aqiCityLongitudeKey, aqiCityLongitude);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses the host activity rather than the passed context, so the instanceof
        // QjAqiMapActivity checks below tell a full-screen map host from any other host.
        mContext = getActivity();
        if (mContext != null && mContext instanceof QjAqiMapActivity) {
            cameraZoomValue = 11.0f;
        } else {
            cameraZoomValue = 14.0f;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mAqiPositionBeans = arguments.getParcelableArrayList(aqiPositionBeansKey);
            aqiCityLatitude = arguments.getString(aqiCityLatitudeKey);
            aqiCityLongitude = arguments.getString(aqiCityLongitudeKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //地图
        View contentView = inflater.inflate(R.layout.qj_fragment_aqi_map, container,
                false);
        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    /**
     * Reached through the click listeners that QjAqiMapFragment_ViewBinding sets on the location
     * and refresh buttons.
     */
    @OnClick
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_aqi_map_location) {
            //定位

            final String mLatitude = aqiCityLatitude;
            final String mLongitude = aqiCityLongitude;
            // Recentering happens only when both stored coordinates are non-empty; the statistic
            // event below fires either way.
            if (!TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude)) {
                aMap.animateCamera(com.amap.api.maps.CameraUpdateFactory.changeLatLng
                        (new LatLng(Double.parseDouble(mLatitude),
                                Double.parseDouble(mLongitude))));
                // animateCamera pans to the point while moveCamera applies the zoom at once,
                // giving 11 in the activity host and 14 elsewhere.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(cameraZoomValue));
            }

            // Which statistic helper is called depends on the host, matching buryingMapAA.
            if (mContext != null && mContext instanceof QjAqiMapActivity) {
                QjStatisticHelper.airmapClick(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            } else {
                QjStatisticHelper.siteClick(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        } else if (viewId == R.id.iv_aqi_map_refresh) {
            try {
                // Refresh feedback appears only in the activity host: with a connection a loading
                // dialog is shown, then dismissed 200 ms later with a success toast; without one
                // only the no-network toast appears. The statistic event after the try block fires
                // in every host.
                if (mContext != null && mContext instanceof QjAqiMapActivity) {
                    if (NetworkUtils4.isNetworkConnected(mContext)) {
                        LottieLoadingDialog.show(getContext(), StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        QjMainApp.runOnMainThreadDelayed( new Runnable() {

                            @Override
                            public void run() {
                                LottieLoadingDialog.dismissCurrent();
                                ToastUtils.showCenteredToast(mContext.getResources().getString(R.string.water_refresh_success));
                            }
                        }, 200L);
                    } else {
                        ToastUtils.showCenteredToast(mContext.getResources().getString(R.string.toast_string_tips_no_net));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            QjStatisticHelper.airmapClick(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Stopping and nulling the client lets init build a new one when a later view activates
        // the location source again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient = null;
        }
        markerOption = null;
        mListener = null;
        mLocationOption = null;
        // Clearing and nulling aMap makes initMap fetch the map of the next view instead of
        // reusing one tied to the destroyed view.
        if (aMap != null) {
            aMap.clear();
            aMap = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map view must receive onCreate before getMap is called in initMap, and it restores
        // the state saved in onSaveInstanceState.
        mapView.onCreate(savedInstanceState);

        //地图初始化
        initMap();

        // setData needs aMap, so it must run after initMap.
        setData();

        if (mContext != null && mContext instanceof QjAqiMapActivity) {
            ivAqiMapRefresh.setVisibility(View.VISIBLE);
            // In the activity host the location button grows to 45 dp square and the legend image
            // switches to its large variant.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivAqiMapLocation.getLayoutParams();
            layoutParams.width = DensityUtils.dpToPx(QjMainApp.getContext(), 45.0f);
            layoutParams.height = DensityUtils.dpToPx(QjMainApp.getContext(), 45.0f);
            mImageMapSigns.setImageResource(R.drawable.qj_aqi_level_list_big);
        } else {
            ivAqiMapRefresh.setVisibility(View.GONE);
        }

        // When this permission check fails, the location button is hidden, since it would have
        // nothing to center on.
        if (!PermissionChecker.getInstance().hasPermission(this, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            ivAqiMapLocation.setVisibility(View.GONE);
        }
    }

    //地图初始化
    private void initMap() {
        // Runs its setup once per map; onDestroyView nulls aMap so a recreated view sets it up
        // again.
        if (aMap == null) {
            aMap = mapView.getMap();

            initMapConfig();

            String latitude = aqiCityLatitude;
            String longitude = aqiCityLongitude;

            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                aMap.animateCamera(com.amap.api.maps.CameraUpdateFactory.changeLatLng
                        (new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(cameraZoomValue));
            }
            // Each tap toggles the tapped marker's info window. Returning false leaves the event
            // unconsumed, so the map's default marker handling also runs.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                    } else {
                        marker.showInfoWindow();
                    }
                    // The tapped marker's title is sent as the place name of the click event.
                    buryingMapAA(marker.getTitle(),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));

                    return false;
                }
            });

            // Info windows for markers are rendered by this adapter instead of the map's default.
            aqiInfoWinAdapter = new AqiInfoWindowAdapter();

            aMap.setInfoWindowAdapter(aqiInfoWinAdapter);
        }
    }

    /**
     * Sends the event to airmapClick when the host is QjAqiMapActivity and to siteClick otherwise.
     */
    private void buryingMapAA(String municipallName, String aALocation) {
        if (mContext != null && mContext instanceof QjAqiMapActivity) {
            QjStatisticHelper.airmapClick(municipallName, aALocation);
        } else {
            QjStatisticHelper.siteClick(municipallName, aALocation);
        }
    }

    private void initMapConfig() {
        // Registering this fragment as location source means enabling the location layer below
        // makes the map call activate, which starts the location client in init.
        aMap.setLocationSource(this);// 设置定位监听
        //设置缩放控件不可见
        mUiSettings = aMap.getUiSettings();
        if (mUiSettings != null) {
            mUiSettings.setMyLocationButtonEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
        }
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(cameraZoomValue));
    }

    /**
     * Redraws the map from mAqiPositionBeans and the stored coordinates; initMap and refreshData
     * both rely on it.
     */
    private void setData() {
        Log.d(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // In this case the map is not cleared, so any markers already drawn stay in place.
        if (mAqiPositionBeans == null || mAqiPositionBeans.isEmpty()) {
            return;
        }

        Log.d(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + mAqiPositionBeans.size());

        if (aMap != null) {
            // Clearing removes every marker first. The location marker is added next, then the
            // station markers in list order, so repeated calls never stack duplicates.
            aMap.clear();//清空地图

            drawMarker();

            for (int i = 0; i < mAqiPositionBeans.size(); i++) {
                QjAqiPositionBean aqiPositionBean = mAqiPositionBeans.get(i);
                AqiMarkerHelper.addAqiMarker(mContext, aMap, aqiPositionBean);
            }
        }
    }


    private void drawMarker() {
        // A new MarkerOptions is built on every redraw. If either coordinate is empty or fails to
        // parse, the error is printed and the marker is still added without a set position.
        markerOption = new MarkerOptions();
        if(!TextUtils.isEmpty(aqiCityLongitude)&&!TextUtils.isEmpty(aqiCityLatitude)){
            try{
                markerOption.position(new LatLng(
                        Double.parseDouble(aqiCityLatitude),
                        Double.parseDouble(aqiCityLongitude)));

            }catch (NumberFormatException e){
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        markerOption.draggable(false);
        markerOption.infoWindowEnable(false);

        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.min_water_current_location_bg)));
        aMap.addMarker(markerOption);
    }

    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(R.layout.location_circle_layout, null)));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5.0f);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // mListener is set in activate and nulled in onDestroyView, so fixes arriving after the
        // view is gone are dropped.
        if (mListener == null || amapLocation == null) {
            return;
        }

        // An error code of 0 marks a successful fix: the client is stopped and the camera pans to
        // the device position at the current zoom.
        if (amapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            mLocationClient.stopLocation();
            aMap.animateCamera(com.amap.api.maps.CameraUpdateFactory.changeLatLng
                    (new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(cameraZoomValue));
        } else {
            //定位失败

            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + amapLocation.getErrorCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + amapLocation.getErrorInfo();
            Log.e(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                    msg);
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The map calls this once its location layer is enabled in initMapConfig.
        mListener = listener;
        init();
    }

    @Override
    public void deactivate() {
    }

    /**
     * Does nothing when a client already exists, so repeated activation never starts a second
     * client. The privacy consent flags are set before constructing the client, as the AMap
     * location SDK requires.
     */
    private void init() {
        if (mLocationClient == null) {
            try {
                AMapLocationClient.updatePrivacyShow(mContext, true, true);
                AMapLocationClient.updatePrivacyAgree(mContext, true);
                mLocationClient = new AMapLocationClient(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mLocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为true，表示只获取一次最新定位
            mLocationOption.setOnceLocationLatest(true);
            // 设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved map state is handed back through mapView.onCreate in onViewCreated.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        // Tracker is notified of each pause, resume, hidden change and visibility hint before the
        // superclass handles it.
        Tracker.onPause(this);
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
        if (!isPause) {
            mapView.onResume();
        }
        isPause = false;
    }

    /**
     * Compares the two points after passing each value through NumberUtils.roundOneDecimal. It
     * returns true when the latitudes differ after that; otherwise it returns true when the
     * longitudes do, and false only when both pairs match, for example when the same point is
     * passed twice.
     */
    public boolean isRefreshLocation(double latitudeOne, double longitudeOne, double latitudetwo, double longitudeTwo) {
        double latitudeOneValue = NumberUtils.roundOneDecimal(latitudeOne);
        double latitudetwoValue = NumberUtils.roundOneDecimal(latitudetwo);
        if (latitudeOneValue != latitudetwoValue) {
            return true;
        } else {
            double longitudeOneValue = NumberUtils.roundOneDecimal(longitudeOne);
            double longitudeTwoValue = NumberUtils.roundOneDecimal(longitudeTwo);
            if (longitudeOneValue != longitudeTwoValue) {
                return true;
            }
        }
        return false;
    }


    //刷新地图
    public void refreshData(ArrayList<QjAqiPositionBean> aqiPositionBeans, String latitude, String longitude) {
        // Does nothing until initMap has run, or after onDestroyView has nulled aMap, and ignores
        // empty new coordinates.
        if (aMap != null) {
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                return;
            }
            // When the new point matches the stored one under isRefreshLocation, the call returns
            // here, so the new station list is not applied either.
            if (!isRefreshLocation(Double.parseDouble(latitude), Double.parseDouble(longitude),
                    Double.parseDouble(aqiCityLatitude), Double.parseDouble(aqiCityLongitude))) {
                return;
            }
            aMap.animateCamera(com.amap.api.maps.CameraUpdateFactory.changeLatLng
                    (new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(cameraZoomValue));

            // The stored coordinates are updated before setData because drawMarker positions the
            // location marker from these fields.
            aqiCityLatitude = latitude;
            aqiCityLongitude = longitude;
            mAqiPositionBeans = aqiPositionBeans;
            setData();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
