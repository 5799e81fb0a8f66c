/*
 * Shows typhoon tracks on an AMap map next to the user's own position, and animates how each
 * typhoon moved. The presenter's requestTyphoonInfos answers through getTyphoonInfo. That method
 * clears the map, stores the typhoon list, and draws solid history lines, dotted forecast lines
 * and level markers, then starts one SmoothMoveMarker per typhoon. The user's position comes from
 * cached coordinates, a location client started through the LocationSource callbacks, or a tap on
 * the map. Each source redraws the position markers and updates the distance to the typhoon shown
 * in the bottom panel. A Handler drives a read-only seek bar in steps of 10 while isPlay is set,
 * and the play button pauses, resumes or re-requests the data.
 */
package com.pelnovo.weather.business.typhoon.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.widget.ShadowLayout;
import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.event.QjStatisticItem;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjForecastBean;
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjHistoryBean;
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjLandInfoBean;
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjPointBean;
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjTyphoonSingleNew;
import com.pelnovo.weather.business.typhoon.mvp.presenter.QjTyphoonDetailPresenter;
import com.pelnovo.weather.main.view.QjMarqueeTextView;
import com.pelnovo.weather.main.view.QjNewsFlipperChildView;
import com.pelnovo.weather.widget.QjFixViewFlipper;
import com.pelnovo.weather.widget.QjMinWaterSeekView1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.DensityUtils;
import unnamed.FontSizeConfig;
import unnamed.ClickGuard;
import unnamed.SpanTextHelper;
import unnamed.AreaCache;
import unnamed.StatusBarUtil2;
import com.component.searchengines.manager.QjGeocodeSearchManager;
import unnamed.ActivityViewBinder;
import unnamed.LottieLoadingDialog;
import unnamed.WindowUtils;
import unnamed.WeatherNewsView;
import unnamed.PermissionDialogs;
import unnamed.PermissionCallbacks;
import unnamed.ListUtils;
import unnamed.AppComponent;
import unnamed.PermissionCallback2;
import unnamed.StringDecoder;
import unnamed.CityInfo;
import unnamed.ToastUtils;
import unnamed.WeatherManager;
import unnamed.ConfigResponse;
import unnamed.NumberUtils;
import unnamed.TyphoonDetailComponent2;

/**
 * @description 历史台风路径分析地图查看
 */

public class QjTyphoonDetailActivity extends QjBaseWaterActivity<QjTyphoonDetailPresenter> implements WeatherNewsView, LocationSource, AMapLocationListener {
    /**
     * Last camera zoom seen by the camera-change listener. It starts at the same value as
     * originalZoom and is overwritten each time a camera move finishes.
     */
    private float mZoom = 3;
    /**
     * Moving markers created by MarkMove, one per typhoon. Pause, resume and reset walk this list.
     * getTyphoonInfo empties it before new markers are added.
     */
    private final List<SmoothMoveMarker> smoothMoveMarkersList = new ArrayList<>();
    /**
     * Options for the marker at the last tapped map point. It stays null until the first map tap
     * and is reused for every later tap.
     */
    private MarkerOptions mClickMarkerOption;
    private static final float originalZoom = 3;
    /**
     * Request code matched in onRequestPermissionsResult to tell when the location permission was
     * refused.
     */
    private final int WRITE_COARSE_LOCATION_REQUEST_CODE = 5;
    @BindView(R.id.tv_title)
    public QjMarqueeTextView tvTitle;
    @BindView(R.id.iv_water_detail_back)
    public ImageView ivAlertWarnDetailBack;
    @BindView(R.id.plus_iv)
    public ImageView mPlusIV;
    @BindView(R.id.minus_iv)
    public ImageView mMinusIV;
    @BindView(R.id.ll_sale_weather)
    public LinearLayout mSaleWeatherLL;
    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.location)
    public ImageView location;
    @BindView(R.id.expandImageView)
    public ImageView expandImageView;
    @BindView(R.id.bottom_view)
    public RelativeLayout bottom_view;
    @BindView(R.id.no_permission_view)
    public LinearLayout no_permission_view;
    @BindView(R.id.tv_news_tips_rl)
    public ShadowLayout mNewsTipsRl;
    @BindView(R.id.view_flipper)
    public QjFixViewFlipper mFixViewFlipper;
    @BindView(R.id.info_view)
    public View info_view;
    @BindView(R.id.landscape_line)
    public View landscape_line;
    @BindView(R.id.tv_locationAddress)
    public TextView mLocationAddressTv;
    @BindView(R.id.tv_mine_location)
    public TextView mMineLocation;
    @BindView(R.id.rl_play)
    public RelativeLayout rlPlay;
    @BindView(R.id.iv_seekbar_status)
    public ImageView ivSeekbarStatus;
    @BindView(R.id.seekBar)
    public QjMinWaterSeekView1 seekBar;
    @BindView(R.id.tv_locationType)
    public TextView mTyphoonLocation;
    @BindView(R.id.tv_wind_direction)
    public TextView mWindDirection;
    @BindView(R.id.tv_most_typhoon_level)
    public TextView mMostTyphoonLevel;
    @BindView(R.id.tv_typhoon_strong)
    public TextView mTyphoonStrong;
    @BindView(R.id.tv_typhoon_publish)
    public TextView mTyphoonPublishTv;
    @BindView(R.id.tv_typhoon_share)
    public TextView mTyphoonShare;


    private AMap aMap;
    private MarkerOptions MarkerOption;
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Current user longitude as text, from the cache, a map tap or a location fix. An empty string
     * means no position is known, and the code checks for that before parsing.
     */
    private String mCurLongitude = "";
    private String mCurLatitude = "";
    /**
     * Numeric user position used to place the location marker and to recognise a tap on that
     * marker. It is rounded by NumberUtils.parseRounded when read from the cache and taken raw
     * from location fixes.
     */
    private double mLocationLat;
    private double mLocationLon;
    private boolean expand = true;

    private LatLng mMineLatng;
    /**
     * Typhoon point picked by a marker tap. While it is null, distances are measured to the last
     * history point of the first typhoon instead.
     */
    private LatLng mTyphoonLatng;


    //声明mListener对象，定位监听器
    private OnLocationChangedListener mListener;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;


    private Marker locationMarker;


    private Marker clickMarker;
    /**
     * Runs the delayed start of the location client. onDestroy sets it to null, after which
     * startLocation returns without doing anything.
     */
    private Handler mChildHandler = new Handler();
    /**
     * True while the path animation should advance. getTyphoonInfo checks it before scheduling the
     * first progress tick.
     */
    private boolean isPlay = true;
    /**
     * Set by a map tap, which clears and redraws the map. The next press of the play button then
     * resets and re-requests the data instead of resuming.
     */
    private boolean isRestart = false;//重新请求数据，并且设置播放按钮
    private final ArrayList<QjTyphoonSingleNew> mTyphoonSingleList = new ArrayList<>();
    private final int UPDATE_UI = 1;
    /**
     * Seek-bar progress from 0 to 100 in steps of 10. Zero also tells startTyphoonPath to fetch
     * fresh data instead of resuming.
     */
    private int mCount = 0;//自定义进度

    /**
     * Whether drawMarker also adds the tapped-point marker. A map tap sets it to true, and a
     * successful location fix sets it to false.
     */
    public boolean showClickMarker = true;//是否绘制点击位置的标记


    //历史台风行走路线
    private void drawTyphoonPath(ArrayList<QjTyphoonSingleNew> mTyphoonSingleList) {
        // First pass: draws every typhoon's history line and history markers. The forecast pass
        // runs afterwards, so forecast overlays are added later than all history overlays.
        for (int j = 0; j < mTyphoonSingleList.size(); j++) {
            QjTyphoonSingleNew typhoon = mTyphoonSingleList.get(j);
            drawTyphoonLine(typhoon.getHistory());
            drawMarkCircleMark(typhoon.getHistory());

        }

        // Only the first forecast of each typhoon is drawn. A typhoon whose forecast list is empty
        // would fail at get(0).
        for (int j = 0; j < mTyphoonSingleList.size(); j++) {
            //台风预测路径和实时点
            QjForecastBean qjForecastBean = mTyphoonSingleList.get(j).getForecast().get(0);
            List<QjPointBean> points = qjForecastBean.getPoints();
            drawPhoonMark(points);

            drawMarkCircleDotMark(points);
        }


    }

    /**
     * Turns each typhoon's history into a list of LatLng points and hands it to MarkMove. The
     * result is one animated marker per typhoon, all started together.
     */
    private void initMove(ArrayList<QjTyphoonSingleNew> mTyphoonSingleList) {
        for (int j = 0; j < mTyphoonSingleList.size(); j++) {
            List<LatLng> mPolylineLatLngsList = new ArrayList<>();
            QjTyphoonSingleNew typhoon = mTyphoonSingleList.get(j);
            List<QjHistoryBean> history = typhoon.getHistory();
            for (int j1 = 0; j1 < history.size(); j1++) {
                QjHistoryBean qjHistoryBean = history.get(j1);
                // History coordinates arrive as strings and are parsed here. A value that is not a
                // number throws NumberFormatException.
                LatLng latLng = new LatLng(Double.parseDouble(qjHistoryBean.getLatitude()), Double.parseDouble(qjHistoryBean.getLongitude()));
                mPolylineLatLngsList.add(latLng);

            }
            MarkMove(mPolylineLatLngsList, typhoon, mTyphoonSingleList);
        }
    }


    @Override
    public View getBindingView(final Bundle savedInstanceState) {
        return ActivityViewBinder.createBindingView(this, savedInstanceState);
    }

    @Override
    public void setStatusBar() {
        // Tints the status bar with the theme background at alpha 0. Dark status-bar text is then
        // chosen for the light background.
        StatusBarUtil2.setStatusBarColorWithAlpha(
                this, getResources().getColor(R.color.app_theme_bg_color), 0);
        WindowUtils.setStatusBarMode(this, true, isUseFullScreenMode());//白底黑字

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.qj_activity_typhoon_detail;

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // initMap must run before the listeners are installed, because initListener dereferences
        // aMap.
        initMap();
        //初始化地址解析
        QjGeocodeSearchManager.getInstance().init(this);

        // Draws the position marker from the cached coordinates, then registers the geocode
        // listener before the first lookup. That way the resulting address reaches the title.
        drawMarker();
        initGeocoderSearch();
        getLocationAddress(mCurLongitude, mCurLatitude);


        mTyphoonShare.setOnClickListener(v -> Tracker.onClick(v));


        //底部view的展开与收起
        expandImageView.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Taps in quick succession are ignored, so one double tap cannot toggle the panel
            // twice.
            if (ClickGuard.isFastClick()) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) expandImageView.getLayoutParams();
            if (expand) {
                expand = false;
                bottom_view.setVisibility(View.GONE);
                expandImageView.setImageResource(R.mipmap.qj_typhoon_expand);
                layoutParams.height = DensityUtils.dp2px(this, 27);
                expandImageView.setLayoutParams(layoutParams);
            } else {
                expand = true;
                bottom_view.setVisibility(View.VISIBLE);
                expandImageView.setImageResource(R.mipmap.qj_typhoon_expand1);
                layoutParams.height = DensityUtils.dp2px(this, 23);
                expandImageView.setLayoutParams(layoutParams);
            }


        });
        //设置title文本大小根据当前用户字体大小的档位
        if (FontSizeConfig.Companion.getInstance().isBigFontMode()) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }

    }

    @Override
    public void showFlipperNews(ConfigResponse data) {
        // The news strip stays hidden unless a config response arrives. A null response leaves it
        // as it was.
        if (data != null) {
            mNewsTipsRl.setVisibility(View.VISIBLE);
            refreshFlipperData(data);

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Builds the dependency graph for this screen, which supplies the presenter used as
        // mPresenter.
        TyphoonDetailComponent2.builder()
                .appComponent(appComponent)
                .activityModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    public void launchActivity(Intent intent) {

    }

    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return QjTyphoonDetailActivity.this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContextCompat.checkSelfPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventBus.getDefault().register(this);
        // The MapView has to receive onCreate with the saved state before the map can be used.
        // onResume, onPause, onSaveInstanceState and onDestroy forward the other lifecycle calls.
        mapView.onCreate(savedInstanceState);

        initListener();
        // Without a network the screen shows a toast and a fixed title, and stops here. In that
        // case the typhoon request is never made and the seek bar padding is never set.
        if (!TsNetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showCenteredToast(getString(R.string.comm_network_error_tips));
            tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        //请求台风数据
        mPresenter.requestTyphoonInfos();

        //设置进度条左右边距
        seekBar.getSeekBar().setPadding(30, 0, 30, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        QjPageId.Companion.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 页面名称
        QjStatistic.Companion.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

        // 页面名称
        QjStatistic.Companion.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a refusal of this screen's own location request is handled. The locate button is
        // hidden and the city name from WeatherManager is shown instead of a geocoded address.
        if (requestCode == WRITE_COARSE_LOCATION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            location.setVisibility(View.GONE);
            applyCityLocation();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle icicle) {
        mapView.onSaveInstanceState(icicle);
        super.onSaveInstanceState(icicle);
    }

    /**
     * 初始化
     */
    private void initMap() {
        // Runs its setup only once. Later calls find aMap set and return immediately.
        if (aMap == null) {
            aMap = mapView.getMap();
            //关闭实时路况
            aMap.setTrafficEnabled(false);
            //3D建筑物
            aMap.showBuildings(false);
            initMapConfig();

            mCurLatitude = AreaCache.readValueFive();//纬度
            mCurLongitude = AreaCache.readValueSix();//经度

            // The cached city name is used only when both cached coordinates are empty. Otherwise
            // the cached point becomes mMineLatng.
            if (TextUtils.isEmpty(mCurLatitude) && TextUtils.isEmpty(mCurLongitude)) {
                applyCityLocation();
            } else {
                mMineLatng = new LatLng(Double.parseDouble(mCurLatitude), Double.parseDouble(mCurLongitude));
            }


            // NumberUtils.parseRounded turns the cached strings into the numeric position that
            // drawMarker uses.
            mLocationLat = NumberUtils.parseRounded(mCurLatitude);//纬度
            mLocationLon = NumberUtils.parseRounded(mCurLongitude);//经度
            //  通过aMap对象设置一定的zoom级别和中心点
            if (!TextUtils.isEmpty(mCurLatitude) && !TextUtils.isEmpty(mCurLongitude)) {
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(mCurLatitude), Double.parseDouble(mCurLongitude))));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(originalZoom));
            }
            // Starts a location fix only if the permission is already granted, so opening the
            // screen never shows a permission prompt.
            startLocationWithoutPermission();
        }
    }

    /**
     * 初始化
     */
    private void initMapConfig() {
        // 设置定位资源。如果不设置此定位资源则定位按钮不可点击。
        aMap.setLocationSource(this);
        // 隐藏定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 显示定位层并可触发定位
        aMap.setMyLocationEnabled(true);
        // Registering this activity as the location source makes the map call activate, and that
        // creates the location client in init. The map's own locate button and zoom controls are
        // hidden because plus_iv, minus_iv and location take their place.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(originalZoom));

        //设置定位蓝点样式
        setupLocationStyle();

        //相机转变监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //防止出现变量一值为0的情况
                float readyZoom = cameraPosition.zoom;
                // The comparison against mZoom separates zooming in from zooming out, but both
                // branches are empty. The only effect of this listener is to remember the new
                // zoom.
                if (mZoom != 0 && readyZoom > mZoom) {
                    //放大
                } else if (mZoom != 0 && readyZoom < mZoom) {
                    //缩小
                }
                mZoom = readyZoom;
            }
        });
    }

    private void initListener() {
        // Consumes every touch on the seek bar, so the user cannot drag it. Its progress moves
        // only through mHandler.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // The locate button checks the network, then asks for the location permission. It shows
        // the loading dialog before starting a fix.
        location.setOnClickListener(v -> {
            Tracker.onClick(v);
            QjStatisticHelper.clickEvent(QjStatisticItem.TYPHOON_LOCATION);
            if (!TsNetworkUtils.isNetworkAvailable(QjTyphoonDetailActivity.this)) {
                ToastUtils.showCenteredToast(getString(R.string.comm_network_error_tips));
                return;
            }
            startLocationWithPermission(true);


        });

        no_permission_view.setOnClickListener(v -> {
            Tracker.onClick(v);
            //开启定位前确认是否有定位权限
            startLocationWithPermission(true);
        });

        // Handles taps on any marker. It decides which typhoon point the distance is measured to,
        // may rebuild the seek-bar day labels, and then fills the info panel through
        // updataLocationTyphoonInfo.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Before any typhoon data has loaded, the tap is consumed and nothing else
                // happens.
                if (mTyphoonSingleList.isEmpty()) {
                    return true;
                }
                LatLng latLng = marker.getPosition();
                String lat = String.valueOf(latLng.latitude);
                String lon = String.valueOf(latLng.longitude);

                // Tells whether the tap hit the user's own marker by checking whether the marker's
                // coordinate text appears inside the stored position's text. Either coordinate
                // matching is enough. A tap on it measures to the last history point of the first
                // typhoon.
                if (String.valueOf(mLocationLat).contains(lat + "") || String.valueOf(mLocationLon).contains(lon + "")) {
                    QjHistoryBean qjHistoryBean = mTyphoonSingleList.get(0).getLastHistoryBean();
                    mTyphoonLatng =new LatLng(Double.valueOf(qjHistoryBean.getLatitude()), Double.valueOf(qjHistoryBean.getLongitude()));
                } else {
                    // For any other marker, the tapped position itself becomes the typhoon point
                    // for distance calculations.
                    mTyphoonLatng = new LatLng(latLng.latitude, latLng.longitude);
                    for (int j = 0; j < mTyphoonSingleList.size(); j++) {
                        QjTyphoonSingleNew qjTyphoonSingleNew = mTyphoonSingleList.get(j);
                        List<QjHistoryBean> history = qjTyphoonSingleNew.getHistory();

                        // An empty history ends the whole search, so typhoons later in the list
                        // are not checked.
                        if (history.isEmpty()) {
                            break;
                        }
                        for (int i = 0; i < history.size(); i++) {
                            // Only the first history point of each typhoon is compared with the
                            // tap. A typhoon's day labels are therefore rebuilt only when its
                            // starting marker is tapped.
                            if (i == 0) {
                                QjHistoryBean historyBean = history.get(i);
                                if (historyBean.getLatitude().contains(lat) &&
                                        historyBean.getLongitude().contains(lon)) {

                                    List<QjHistoryBean> h =  qjTyphoonSingleNew.getHistory();
                                    List<String> days = new ArrayList<>();

                                    // Collects the distinct day-of-month values in history order.
                                    // For example, points on days 3, 3, 4 and 5 give the labels 3,
                                    // 4 and 5.
                                    for (int i1 = 0; i1 < h.size(); i1++) {
                                        QjHistoryBean qjHistoryBean = h.get(i1);


                                        long timeStamp = qjHistoryBean.getTime();

                                        Calendar calendar = Calendar.getInstance();

                                        calendar.setTimeInMillis(timeStamp);


                                        String day = calendar.get(Calendar.DATE) + "";


                                        if (!days.contains(day)) {

                                            days.add(day);
                                        }

                                    }

                                    try {
                                        String[] strings;
                                        // Keeps at most five labels. Seven distinct days produce
                                        // only the first five, and fewer than six days produce one
                                        // label each.
                                        if (!days.isEmpty() && days.size() > 5) {
                                            strings = new String[5];
                                        } else {
                                            strings = new String[days.size()];
                                        }


                                        for (int k = 0; k < strings.length; k++) {
                                            String d = days.get(k);
                                            strings[k] = d + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                        seekBar.setTimes(strings);
                                    } catch (Exception e) {

                                    }
                                    break;

                                }
                            }
                        }
                    }


                }

                // Called for every tap that reaches this point, including a tap on the user's own
                // marker, using the tapped marker's position.
                updataLocationTyphoonInfo(latLng);

                // Returning true marks the tap as handled, so the map does not run its default
                // marker-click behaviour.
                return true;
            }
        });


        // A tap on the map moves the user position to the tapped point and redraws everything. It
        // also stops playback and marks the animation for a restart.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (latLng == null) {
                    return;
                }

                showClickMarker = true;

                // The tapped point replaces the text coordinates used for geocoding and distance.
                // The numeric mLocationLat and mLocationLon keep the last location fix, so the
                // location marker does not move.
                mCurLongitude = latLng.longitude + "";
                mCurLatitude = latLng.latitude + "";


                if (mClickMarkerOption == null) {
                    mClickMarkerOption = new MarkerOptions();
                    mClickMarkerOption.draggable(false);
                }
                mClickMarkerOption.position(latLng);
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(getCameraLocation(latLng)));
                if (null != aMap) {
                    // clear removes every overlay, including the running typhoon markers. The
                    // lines below redraw the position markers, the paths and the rotating typhoon
                    // icons with their circles.
                    aMap.clear();
                }

                drawMarker();
                getLocationAddress(mCurLongitude, mCurLatitude);
                drawTyphoonPath(mTyphoonSingleList);
                initLocationMark(mTyphoonSingleList);


                // Distance is measured to the typhoon point from the last marker tap. When no
                // marker has been tapped, the first typhoon's last history point is used.
                if (mTyphoonLatng == null) {

                    if (!mTyphoonSingleList.isEmpty()) {
                        QjTyphoonSingleNew typhoonSingle = mTyphoonSingleList.get(0);
                        QjHistoryBean bean = typhoonSingle.getLastHistoryBean();//获取最后一项，一下个经纬度
                        setDistanceMethod(latLng, new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude())));
                    }

                } else {
                    setDistanceMethod(latLng, mTyphoonLatng);
                }

                //暂停播放动画
                mHandler.removeMessages(UPDATE_UI);
                isPlay = false;
                isRestart = true;
                mCount = 0;
                seekBar.getSeekBar().setProgress(mCount);//重置台风路径为开始
                Glide.with(QjTyphoonDetailActivity.this).load(R.mipmap.ic_water_play).into(ivSeekbarStatus);


            }
        });


        // The panel consumes every touch it receives, so no touch it gets is passed on to views
        // beneath it.
        mSaleWeatherLL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });


    }


    /**
     * 文字更新
     *
     * @param qjHistoryBean
     */
    private void writeSingleTyphoonInfo(QjHistoryBean qjHistoryBean) {

        // Updates only the level, strength and direction texts from one history point. The
        // location name and time are set by the caller.
        String level = qjHistoryBean.getPower();
        mMostTyphoonLevel.setText(level + StringDecoder.decode(new byte[]{}, new byte[]{}));//描述台风级别
        String strong = qjHistoryBean.getStrong();
        mTyphoonStrong.setText(strong);

        String moveDirection = qjHistoryBean.getMoveDirection();
        mWindDirection.setText(moveDirection);


    }

    /**
     * 文字更新
     */
    private void writeSingleTyphoonInfo(QjPointBean qjHistoryBean) {

        // A forecast point updates only level and strength. The direction text keeps the value
        // written last by writeTyphoonInfo.
        String level = qjHistoryBean.getPower();
        mMostTyphoonLevel.setText(level + StringDecoder.decode(new byte[]{}, new byte[]{}));//描述台风级别
        String strong = qjHistoryBean.getStrong();
        mTyphoonStrong.setText(strong);


    }


    /**
     * Writes the typhoon's name into the location text and fills level, strength and direction
     * from its last history point. This is the panel's default content when no single point is
     * selected.
     */
    private void writeTyphoonInfo(QjTyphoonSingleNew qjTyphoonSingleNew) {

        String landingPoint = qjTyphoonSingleNew.getName();
        mLocationAddressTv.setText(landingPoint);//描述位置

        QjHistoryBean qjHistoryBean = qjTyphoonSingleNew.getLastHistoryBean();

        String level = qjHistoryBean.getPower();
        mMostTyphoonLevel.setText(level + StringDecoder.decode(new byte[]{}, new byte[]{}));//描述台风级别
        String strong = qjHistoryBean.getStrong();
        mTyphoonStrong.setText(strong);

        String moveDirection = qjHistoryBean.getMoveDirection();
        mWindDirection.setText(moveDirection);


    }


    /**
     * Joins all history points of one typhoon into a single solid polyline, 6px wide.
     */
    private void drawTyphoonLine(List<QjHistoryBean> qjHistoryBeanList) {
        //台风路线
        List<LatLng> mPolylineLatLngsList = new ArrayList<>();

        for (int i = 0; i < qjHistoryBeanList.size(); i++) {
            QjHistoryBean qjHistoryBean = qjHistoryBeanList.get(i);
            LatLng latLng = new LatLng(Double.parseDouble(qjHistoryBean.getLatitude()), Double.parseDouble(qjHistoryBean.getLongitude()));

            mPolylineLatLngsList.add(latLng);

        }
        //显示路线
        aMap.addPolyline(new PolylineOptions().
                addAll(mPolylineLatLngsList).width(6).color(Color.argb(255, 35, 153, 254)));

    }

    /**
     * Adds a flat marker centered on the typhoon position and spins it 0 to 360 degrees once a
     * second. location[0] is the latitude and location[1] the longitude.
     */
    private void drawTyphoonLocationMaker(Double[] location) {
        if (aMap == null) {
            return;
        }
        LatLng latLng = new LatLng(location[0], location[1]);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.setInfoWindowOffset(0, 0);
        markerOption.anchor(0.5f, 0.5f);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.qj_typhoon_mark)));
        markerOption.setFlat(true);
        Marker marker = aMap.addMarker(markerOption);

        Animation animation = new RotateAnimation(0, 360, 0, 0, 0);//旋转动画

        animation.setDuration(1000);//设置动画时间 单位毫秒

        animation.setInterpolator(new LinearInterpolator());//匀速
        //动画结束后重新开始，持续旋转
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                marker.startAnimation();
            }
        });
        marker.setAnimation(animation);
        marker.startAnimation();//开始动画播放（传入的动画对象）

    }


    //画出安全圆和 半径米
    private void drawMarLocationCircle(Double[] location, double radius) {
        if (aMap == null) {
            return;
        }
        LatLng latLng = new LatLng(location[0], location[1]);
        // The radius is multiplied by 1000 because CircleOptions takes meters. A wind radius of
        // 300 therefore draws a circle of 300,000 m.
        aMap.addCircle(new CircleOptions().
                center(latLng).
                radius(radius * 1000).
                fillColor(Color.argb(153, 30, 157, 255)).
                strokeColor(Color.argb(153, 30, 157, 255))
                .strokeWidth(1));
    }

    //台风预测路线
    private void drawPhoonMark(List<QjPointBean> poi) {
        // The polyline is added inside the loop, so each pass adds a dashed line through the
        // points read so far. For n points that makes n overlapping polylines, the last one
        // covering the whole forecast.
        List<LatLng> mPolylineLatLngsList2 = new ArrayList<>();
        for (int i = 0; i < poi.size(); i++) {
            QjPointBean qjPointBean = poi.get(i);
            LatLng latLng = new LatLng(Double.parseDouble(qjPointBean.getLatitude()), Double.parseDouble(qjPointBean.getLongitude()));

            mPolylineLatLngsList2.add(latLng);

            //显示路线
            aMap.addPolyline(new PolylineOptions().
                    addAll(mPolylineLatLngsList2).width(6).color(Color.argb(255, 35, 153, 254)).setDottedLine(true));
        }
    }

    private void drawMarkCircleMark(List<QjHistoryBean> qjHistoryBeanList) {
        for (int i = 0; i < qjHistoryBeanList.size(); i++) {
            QjHistoryBean qjHistoryBean = qjHistoryBeanList.get(i);


            // Picks the marker icon from the power level. 9 gives red, 10 and 11 give purple,
            // above 12 gives pink, and 8, 12, below 8 or a value that does not parse keep yellow.
            // For example, power "11" gives purple.
            int markColor = R.mipmap.qj_level_yellow;


            // A history point whose power does not parse keeps the yellow icon instead of stopping
            // the drawing.
            try {
                int level = Integer.parseInt(qjHistoryBean.getPower());
                if (level >= 8) {
                    if (level > 8 && level < 10) {
                        markColor = R.mipmap.qj_level_red;
                    } else if (level >= 10 && level < 12) {
                        markColor = R.mipmap.qj_level_purple;
                    } else if (level > 12) {
                        markColor = R.mipmap.qj_level_pink;
                    }
                }
            } catch (Exception e) {

            }


            LatLng latLng = new LatLng(Double.parseDouble(qjHistoryBean.getLatitude()), Double.parseDouble(qjHistoryBean.getLongitude()));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.draggable(false);
            markerOption.anchor(0.5f, 0.5f);
            markerOption.setFlat(true);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), markColor)));
            markerOption.position(latLng);
            aMap.addMarker(markerOption);
        }
    }

    private void drawMarkCircleDotMark(List<QjPointBean> qjHistoryBeanList) {
        for (int i = 0; i < qjHistoryBeanList.size(); i++) {
            QjPointBean qjHistoryBean = qjHistoryBeanList.get(i);

            // Forecast points use the same level-to-icon rules as history points. Here the parse
            // is not wrapped, so a power that is not a number throws.
            int level = Integer.parseInt(qjHistoryBean.getPower());
            int markColor = R.mipmap.qj_level_yellow;
            if (level >= 8) {
                if (level > 8 && level < 10) {
                    markColor = R.mipmap.qj_level_red;
                } else if (level >= 10 && level < 12) {
                    markColor = R.mipmap.qj_level_purple;
                } else if (level > 12) {
                    markColor = R.mipmap.qj_level_pink;
                }
            }
            LatLng latLng = new LatLng(Double.parseDouble(qjHistoryBean.getLatitude()), Double.parseDouble(qjHistoryBean.getLongitude()));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.draggable(false);
            markerOption.anchor(0.5f, 0.5f);
            markerOption.setFlat(true);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), markColor)));
            markerOption.position(latLng);
            aMap.addMarker(markerOption);
        }
    }


    /**
     * 给当前定位的位置画点
     */
    private void drawMarker() {
        // Removes the previous position markers before adding new ones, so repeated redraws never
        // stack copies.
        if (null != locationMarker) {
            locationMarker.remove();
        }
        if (null != clickMarker) {
            clickMarker.remove();
        }
        if (MarkerOption == null) {
            MarkerOption = new MarkerOptions();
            MarkerOption.draggable(false);
            MarkerOption.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.min_water_current_location_bg)));
        }
        // The location marker uses mLocationLat and mLocationLon. That is the cached or last fixed
        // position, not the last tapped point.
        MarkerOption.position(new LatLng(mLocationLat, mLocationLon));
        locationMarker = aMap.addMarker(MarkerOption);
        if (null != mClickMarkerOption) {
            mClickMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_marker)));
        }
        // The tapped-point marker is added only while showClickMarker is set. A location fix
        // clears the flag, so after a fix only the location marker is drawn.
        if (showClickMarker) {
            clickMarker = aMap.addMarker(mClickMarkerOption);
        }
    }

    /**
     * 开始定位
     */
    private void startLocationWithPermission(boolean showLoading) {
        //开启定位前确认是否有定位权限
        PermissionDialogs.getInstance().requestLocationPermission(QjTyphoonDetailActivity.this, new PermissionCallback2() {
            @Override
            public void onPermissionSuccess() {
                if (showLoading) {
                    LottieLoadingDialog.show(QjTyphoonDetailActivity.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                startLocation();
            }

            @Override
            public void onPermissionDenied() {
                PermissionCallbacks.onPermissionDenied(this);
            }

            @Override
            public void onPermissionNeverAskAgain() {
                PermissionCallbacks.onPermissionNeverAskAgain(this);
            }

            @Override
            public void onPermissionFailure(List<String> list) {
                PermissionCallbacks.onPermissionFailure(this, list);
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> list) {
                PermissionCallbacks.onPermissionFailureWithAskNeverAgain(this, list);
            }

            @Override
            public void onPositiveClick(View view) {

            }

            @Override
            public void onPermissionGranted(List<String> list) {
                PermissionCallbacks.onPermissionGranted(this, list);
            }

            @Override
            public void onPermissionStatus(boolean z) {
                PermissionCallbacks.onPermissionStatus(this, z);
            }

            @Override
            public void onNegativeClick(View view) {
                PermissionCallbacks.onNegativeClick(this, view);
            }
        });

    }

    //台风路线动画
    private void MarkMove(List<LatLng> latLngList, QjTyphoonSingleNew qjTyphoonSingle, ArrayList<QjTyphoonSingleNew> mTyphoonSingleList) {
        // Creates one moving marker that runs along the typhoon's history points. It starts
        // immediately and is kept in smoothMoveMarkersList, so playback controls can stop and
        // restart it.
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.qj_typhoon_mark));

        // 设置移动的，设置线集合
        smoothMarker.setPoints(latLngList);
        // 设置移动的总时间
        smoothMarker.setTotalDuration(10);
        // 开始移动
        smoothMarker.startSmoothMove();
        smoothMoveMarkersList.add(smoothMarker);

        // The library reports the remaining distance through this listener. Only a distance of
        // exactly 0, meaning the end of the path, triggers any work.
        smoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(final double distance) {
                // The work is posted to the UI thread because it adds map overlays.
                QjTyphoonDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (distance == 0) {
                            // At the end of the path, a rotating icon is drawn at the typhoon's
                            // current location. A wind circle is drawn around it for each history
                            // entry whose coordinate text contains that location's text.
                            Double[] location = qjTyphoonSingle.getLocation();

                            drawTyphoonLocationMaker(location);


                            for (int p = 0; p < mTyphoonSingleList.size(); p++) {

                                List<QjHistoryBean> history = mTyphoonSingleList.get(p).getHistory();
                                for (int l = 0; l < history.size(); l++) {
                                    QjHistoryBean qjHistoryBean = history.get(l);


                                    if (qjHistoryBean.getLatitude().contains(location[0].toString()) && qjHistoryBean.getLongitude().contains(location[1].toString())) {
                                        // The circle radius comes from the first element of
                                        // radius7, else radius10, else radius12. Each break ends
                                        // the scan of that typhoon's history only, and other
                                        // typhoons are still scanned.
                                        if (qjHistoryBean.getRadius7().length != 0) {
                                            drawMarLocationCircle(location, Double.valueOf(qjHistoryBean.getRadius7()[0]));
                                            break;
                                        } else if (qjHistoryBean.getRadius10().length != 0) {
                                            drawMarLocationCircle(location, Double.valueOf(qjHistoryBean.getRadius10()[0]));
                                            break;
                                        } else if (qjHistoryBean.getRadius12().length != 0) {
                                            drawMarLocationCircle(location, Double.valueOf(qjHistoryBean.getRadius12()[0]));
                                            break;
                                        }

                                    }
                                }
                            }

                            // Once the end is reached the moving marker is stopped and made fully
                            // transparent. The rotating icon then stands in its place.
                            smoothMarker.stopMove();
                            Marker marker = smoothMarker.getMarker();
                            if (marker != null) {//当只有一个点的时候，是只是有这个点，但是getMarker为null
                                marker.setAlpha(0f);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void deactivate() {
    }

    /**
     * 地图激活，创建定位
     *
     * @param onLocationChangedListener
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map once setMyLocationEnabled is on. It stores the map's listener, which
        // onLocationChanged requires before it handles any fix, and creates the client.
        mListener = onLocationChangedListener;
        init();
    }

    /**
     * Reports true when either coordinate changes after NumberUtils.roundOneDecimal. Latitude is
     * compared first, and if it differs longitude is not checked.
     */
    public boolean isRefreshLocation(double oldLat, double oldLon, double newLat, double newLon) {
        if (NumberUtils.roundOneDecimal(oldLat) != NumberUtils.roundOneDecimal(newLat)) {
            return true;
        }
        return NumberUtils.roundOneDecimal(oldLon) != NumberUtils.roundOneDecimal(newLon);
    }


    /**
     * 初始化定位
     */
    private void init() {
        // Builds the location client only once. The privacy-consent calls come before the
        // constructor, as the location SDK requires, and the option asks for one high-accuracy fix
        // using the latest result.
        if (mLocationClient == null) {
            try {
                // 设置是否已包含高德隐私政策文本及获取同意
                AMapLocationClient.updatePrivacyShow(this, true, true);
                AMapLocationClient.updatePrivacyAgree(this, true);
                mLocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocationLatest(true);
            mLocationClient.setLocationOption(mLocationOption);
        }
    }

    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location dot comes from an inflated layout, with the stroke and fill colors set by
        // the constants above.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromView(getLayoutInflater().inflate(R.layout.location_circle_layout, null)));
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(FILL_COLOR);

        aMap.setMyLocationStyle(myLocationStyle);
    }

    public void startLocationWithoutPermission() {
        //开启定位前确认是否有定位权限
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // 定位
            startLocation();
        }
    }

    private void refreshFlipperData(ConfigResponse newsData) {
        if (mFixViewFlipper == null) {
            return;
        }
        // When the child count equals the number of items, the existing views are reused and given
        // new data. Otherwise the flipper is emptied and rebuilt with one child per item.
        int childSize = mFixViewFlipper.getChildCount();
        //如果 fixViewFlipper child 个数和要展示的size 不一样，重新add ，如果一样重新更新数据即可
        int size = (newsData.items).size();

        if (childSize != size) {
            mFixViewFlipper.removeAllViews();
            for (ConfigResponse.Item item : (newsData.items)) {
                QjNewsFlipperChildView flipperChildView = new QjNewsFlipperChildView(QjTyphoonDetailActivity.this,
                        9876, StringDecoder.decode(new byte[]{}, new byte[]{}));
                flipperChildView.setData(item);
                mFixViewFlipper.addView(flipperChildView);
            }
        } else {
            for (int i = 0; i < childSize; i++) {
                QjNewsFlipperChildView child = (QjNewsFlipperChildView) mFixViewFlipper.getChildAt(i);
                if (child != null) {
                    child.setData(newsData.items.get(i));
                }
            }
        }

        // Cycling is set up only for more than one item, and a single item stops any running
        // cycle. startFlipping checks the same count before it starts.
        if (newsData.items.size() > 1) {
            //初始化切换时间
            initFlipper(newsData.status);
        } else {
            stopFlipping();
        }

         startFlipping(newsData.items);


    }

    /**
     * 停止滚动新闻
     */
    private void stopFlipping() {
        if (mFixViewFlipper != null && mFixViewFlipper.isFlipping()) {
            mFixViewFlipper.stopFlipping();
        }
    }

    public void startFlipping(List<ConfigResponse.Item> items) {
        if (!ListUtils.isEmpty(items) && items.size() > 1) {
            if (mFixViewFlipper != null && !mFixViewFlipper.isFlipping()) {
                mFixViewFlipper.startFlipping();
            }
        }
    }


    /**
     * 定位
     */
    public void startLocation() {
        // The location client is started 500 ms after this call. If the client does not exist by
        // then, the posted task does nothing.
        if (aMap == null || mChildHandler == null) {
            return;
        }
        mChildHandler.postDelayed(() -> {
            //启动定位
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            }
        }, 500);
    }

    /**
     * 初始化轮播
     *
     * @param second
     */
    private void initFlipper(int second) {
        // The interval from the config is in seconds. Zero or a negative value becomes 3, so
        // status 5 gives 5000 ms and status 0 gives 3000 ms.
        if (second <= 0) {
            second = 3;
        }
        mFixViewFlipper.setFlipInterval(second * 1000);
    }

    /**
     * 信息接受
     */
    @Override
    public void getTyphoonInfo(ArrayList<QjTyphoonSingleNew> poi) {
        // Receives the presenter's typhoon list. The map is cleared before anything else, so even
        // a null result leaves the map empty.
        if (null != aMap) {
            aMap.clear();
        }
        // A null list shows a toast and closes the loading dialog. The stored list and the moving
        // markers are left as they were.
        if (poi==null){
            ToastUtils.showCenteredToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LottieLoadingDialog.dismissCurrent();
            return;
        }

        mTyphoonSingleList.clear();
        smoothMoveMarkersList.clear();
        // The first typhoon in the list drives the seek-bar labels, the distance text, the info
        // panel and the landing time. Every typhoon in the list is drawn further down.
        if (poi.size() > 0) {
            QjTyphoonSingleNew qjTyphoonSingleNew = poi.get(0);
            List<QjHistoryBean> h = qjTyphoonSingleNew.getHistory();
            List<String> days = new ArrayList<>();
            if (!h.isEmpty()) {
                // Builds up to five distinct day-of-month labels from the first typhoon's history,
                // in the same way as the marker-tap handler.
                for (int i = 0; i < h.size(); i++) {
                    QjHistoryBean qjHistoryBean = h.get(i);


                    long timeStamp = qjHistoryBean.getTime();

                    Calendar calendar = Calendar.getInstance();

                    calendar.setTimeInMillis(timeStamp);


                    String day = calendar.get(Calendar.DATE) + "";


                    if (!days.contains(day)) {

                        days.add(day);
                    }

                }

                try {
                    String[] strings;
                    if (!days.isEmpty() && days.size() > 5) {
                        strings = new String[5];
                    } else {
                        strings = new String[days.size()];
                    }


                    for (int i = 0; i < strings.length; i++) {
                        String d = days.get(i);
                        strings[i] = d + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    seekBar.setTimes(strings);
                } catch (Exception e) {

                }
            }

            mTyphoonSingleList.addAll(poi);
            QjTyphoonSingleNew qjTyphoonSingle = poi.get(0);
            QjHistoryBean qjHistoryBean = qjTyphoonSingle.getLastHistoryBean();//获取最后一项，一下个经纬度
            LatLng lastLatLng = new LatLng(Double.valueOf(qjHistoryBean.getLatitude()), Double.valueOf(qjHistoryBean.getLongitude()));
            // If either user coordinate is empty, null is passed as the user point. Otherwise the
            // distance runs from the current user point to the first typhoon's last history point.
            if (TextUtils.isEmpty(mCurLatitude) || TextUtils.isEmpty(mCurLongitude)) {
                setDistanceMethod(null, lastLatLng);
            } else {
                setDistanceMethod(new LatLng(Double.parseDouble(mCurLatitude), Double.parseDouble(mCurLongitude)), lastLatLng);
            }


            writeTyphoonInfo(poi.get(0));


            setArriveTime(poi.get(0).getLand());
        }


        // Drawing and animation run for every typhoon, including the case of an empty list.
        drawTyphoonPath(poi);
        initMove(poi);
        drawMarker();
        LottieLoadingDialog.dismissCurrent();
        // The first progress tick comes one second after the data arrives, and only while playback
        // is on.
        if (isPlay) {
            mHandler.sendEmptyMessageDelayed(UPDATE_UI, 1000);
        }


    }

    /**
     * Draws the rotating icon at each typhoon's current location. For each of them it also scans
     * all typhoons' histories for a matching point and draws its wind circle. This is the map-tap
     * counterpart of the end-of-path handling in MarkMove.
     */
    private void initLocationMark(ArrayList<QjTyphoonSingleNew> poi) {
        for (int i = 0; i < poi.size(); i++) {
            QjTyphoonSingleNew qjTyphoonSingleNew = poi.get(i);
            Double[] location = qjTyphoonSingleNew.getLocation();
            drawTyphoonLocationMaker(location);

            for (int p = 0; p < poi.size(); p++) {

                List<QjHistoryBean> history = poi.get(p).getHistory();
                for (int l = 0; l < history.size(); l++) {
                    QjHistoryBean qjHistoryBean = history.get(l);


                    if (qjHistoryBean.getLatitude().contains(location[0].toString()) && qjHistoryBean.getLongitude().contains(location[1].toString())) {
                        if (qjHistoryBean.getRadius7().length != 0) {
                            drawMarLocationCircle(location, Double.valueOf(qjHistoryBean.getRadius7()[0]));
                            break;
                        } else if (qjHistoryBean.getRadius10().length != 0) {
                            drawMarLocationCircle(location, Double.valueOf(qjHistoryBean.getRadius10()[0]));
                            break;
                        } else if (qjHistoryBean.getRadius12().length != 0) {
                            drawMarLocationCircle(location, Double.valueOf(qjHistoryBean.getRadius12()[0]));
                            break;
                        }

                    }
                }
            }

        }
    }

    //计算两点之间距离
    private void setDistanceMethod(LatLng mapLatng, LatLng bTyphoonLatng) {
        // calculateLineDistance returns meters, and the value is converted to whole kilometers.
        // For example, 123,456 m becomes 123.456 and rounds to 123.
        float distanceMountain = AMapUtils.calculateLineDistance(mapLatng, bTyphoonLatng);
        float v = distanceMountain / 1000;
        int durationTime = Math.round(v);
        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), durationTime + "");
        boolean permissionForever = ContextCompat.checkSelfPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED;
        StringBuilder stringBuilder = new StringBuilder();
        // Without the location permission the distance panel and divider are hidden, and the
        // no-permission view is shown. With it, the text carries the rounded kilometer count.
        if (permissionForever) {
            landscape_line.setVisibility(View.GONE);
            info_view.setVisibility(View.GONE);
            tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            no_permission_view.setVisibility(View.VISIBLE);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            landscape_line.setVisibility(View.VISIBLE);
            info_view.setVisibility(View.VISIBLE);
            no_permission_view.setVisibility(View.GONE);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(durationTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Characters 0 to 4 of the built text are styled through SpanTextHelper, so the text needs
        // at least four characters.
        SpanTextHelper.setSpanText(this, new SpannableStringBuilder(stringBuilder), 0, 4, mMineLocation);
    }

    //获取台风时间并转录
    private void setArriveTime(List<QjLandInfoBean> land) {
        // With no landing data a fixed text is shown. Otherwise the first landing entry's time is
        // written as month, day, hour and minute.
        if (land == null || land.isEmpty()) {
            mTyphoonPublishTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            mTyphoonPublishTv.setText("");
        }
        QjLandInfoBean qjLandInfoBean = land.get(0);
        long timeStamp = qjLandInfoBean.getTime();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        // Calendar.MONTH counts from 0, so 1 is added. A time in August gives 7, which is shown as
        // 8.
        int month = calendar.get(Calendar.MONTH) + 1;

        mTyphoonPublishTv.append(month + StringDecoder.decode(new byte[]{}, new byte[]{}));
        int day = calendar.get(Calendar.DATE);
        mTyphoonPublishTv.append(day + StringDecoder.decode(new byte[]{}, new byte[]{}));

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours below 10 get an extra prefix string before the number, and minutes below 10 are
        // treated the same way.
        if (hour < 10) {
            mTyphoonPublishTv.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + hour + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            mTyphoonPublishTv.append(hour + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        int min = calendar.get(Calendar.MINUTE);
        if (min < 10) {
            mTyphoonPublishTv.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            mTyphoonPublishTv.append(min + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    //根据时间戳写入台风时间
    private void setArriveTime(long timeStamp) {
        // Clears the text first and then appends each part, so repeated calls do not add up.
        mTyphoonPublishTv.setText("");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        int month = calendar.get(Calendar.MONTH) + 1;

        mTyphoonPublishTv.append(month + StringDecoder.decode(new byte[]{}, new byte[]{}));
        int day = calendar.get(Calendar.DATE);
        mTyphoonPublishTv.append(day + StringDecoder.decode(new byte[]{}, new byte[]{}));

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 10) {
            mTyphoonPublishTv.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + hour + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            mTyphoonPublishTv.append(hour + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        int min = calendar.get(Calendar.MINUTE);
        if (min < 10) {
            mTyphoonPublishTv.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            mTyphoonPublishTv.append(min + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据经纬度返回地理名称
     */
    private void getLocationAddress(String lon, String lat) {
        // Does nothing until both coordinates are known. The address arrives later through the
        // listener set in initGeocoderSearch.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            return;
        }

        QjGeocodeSearchManager.getInstance().setLocationAddress(
                Double.parseDouble(lon), Double.parseDouble(lat));
    }

    //初始化地址定位服务
    private void initGeocoderSearch() {
        // Every geocoded address replaces the title. The check guards against the title view being
        // gone.
        QjGeocodeSearchManager.getInstance().setSearchListener(address -> {
            if (tvTitle != null) {
                tvTitle.setText(address);
            }
        });
    }

    /**
     * 获取相机位置
     */
    private LatLng getCameraLocation(LatLng latLng) {
        // Returns the given point unchanged. The camera is always centered exactly on it.
        if (rlPlay != null && mapView != null) {
            mapView.getHeight();
        }
        return latLng;
    }

    /**
     * 根据当前经纬度查询
     */
    private void updataLocationTyphoonInfo(LatLng latLng) {
        String ll = String.valueOf(latLng.latitude);
        String ll2 = String.valueOf(latLng.longitude);

        // Looks up the tapped point in each typhoon's first forecast and then its history. The
        // first match in each list fills the panel, and each break ends only the current inner
        // loop.
        for (int p = 0; p < mTyphoonSingleList.size(); p++) {
            QjTyphoonSingleNew qjTyphoonSingle = mTyphoonSingleList.get(p);

            List<QjHistoryBean> history = qjTyphoonSingle.getHistory();
            List<QjForecastBean> forecasts = qjTyphoonSingle.getForecast();
            QjForecastBean qjForecastBean = forecasts.get(0);
            List<QjPointBean> points = qjForecastBean.getPoints();


            for (int j = 0; j < points.size(); j++) {
                QjPointBean qjPointBean = points.get(j);


                // The distance is recalculated for every forecast point visited, not only for a
                // match. It needs mCurLatitude and mCurLongitude to hold numbers.
                LatLng a = new LatLng(Double.parseDouble(mCurLatitude), Double.parseDouble(mCurLongitude));
                setDistanceMethod(a, mTyphoonLatng);
                if (qjPointBean.getLatitude().contains(ll) && qjPointBean.getLongitude().contains(ll2)) {


                    // A forecast match first writes the typhoon's default info and then overwrites
                    // level and strength with the forecast point's values. The direction stays
                    // from the last history point.
                    writeTyphoonInfo(qjTyphoonSingle);


                    setArriveTime(qjPointBean.getTime());


                    writeSingleTyphoonInfo(qjPointBean);
                    break;

                }
            }

            for (int m = 0; m < history.size(); m++) {
                QjHistoryBean qjHistoryBean = history.get(m);
                if (qjHistoryBean.getLatitude().contains(ll) && qjHistoryBean.getLongitude().contains(ll2)) {

                    // A history match overwrites the level, strength and direction texts with that
                    // point's values and shows its time.
                    writeTyphoonInfo(qjTyphoonSingle);
                    LatLng a = new LatLng(Double.parseDouble(mCurLatitude), Double.parseDouble(mCurLongitude));
                    setDistanceMethod(a, mTyphoonLatng);
                    setArriveTime(qjHistoryBean.getTime());
                    writeSingleTyphoonInfo(qjHistoryBean);
                    break;

                }
            }

        }
    }


    private void applyCityLocation() {
        // Used when no coordinates are available. The title shows the city name from
        // WeatherManager, if it has one.
        WeatherManager instance = WeatherManager.Companion.getInstance();
        CityInfo location = instance.getLocation();
        if (location != null) {
            tvTitle.setText(location.getCityName());
        }
    }

    /**
     * 移动相机
     */
    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * 释放地图、定位与消息资源
     */
    @Override
    public void onDestroy() {
        // Releases the map, the pending handler work, the location client and the animation
        // handler, and clears the map overlays. All of this runs before super.onDestroy, and
        // EventBus is unregistered to balance the register call in onCreate.
        if (mapView != null) {
            mapView.onDestroy();
        }

        if (null != mChildHandler) {
            mChildHandler.removeCallbacksAndMessages(null);
            mChildHandler = null;
        }

        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        MarkerOption = null;
        mListener = null;
        mLocationOption = null;

        //清除地图绘制
        if (aMap != null) {
            aMap.clear();
            aMap = null;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * 内置的定位监听
     *
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored until activate has stored the map's listener and while the map is
        // released.
        if (mListener != null && aMapLocation != null) {
            if (null != aMap) {


                // A successful fix stops the client after one result, hides the tapped-point
                // marker and recenters the camera at the starting zoom. It also stores the new
                // position in both the text and numeric fields.
                if (aMapLocation.getErrorCode() == 0) {
                    showClickMarker = false;
                    mLocationClient.stopLocation();
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(getCameraLocation(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(originalZoom));
                    mCurLongitude = aMapLocation.getLongitude() + "";//经度
                    mCurLatitude = aMapLocation.getLatitude() + "";//纬度

                    mLocationLat = aMapLocation.getLatitude();//纬度
                    mLocationLon = aMapLocation.getLongitude();//经度
                    getLocationAddress(mCurLongitude, mCurLatitude);


                    // With typhoon data loaded, the distance runs from the fix to the first
                    // typhoon's last history point.
                    if (!mTyphoonSingleList.isEmpty()) {
                        QjTyphoonSingleNew typhoonSingle = mTyphoonSingleList.get(0);//获取当前有效的台风数据,获取第一个
                        QjHistoryBean historyBean = typhoonSingle.getLastHistoryBean();//获取最后一项，一下个经纬度
                        setDistanceMethod(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                                new LatLng(Double.valueOf(historyBean.getLatitude()), Double.valueOf(historyBean.getLongitude())));
                    }

                    if (LottieLoadingDialog.isCurrentShowing()) {
                        //关闭加载动画
                        LottieLoadingDialog.dismissCurrent();
                    }

                    // Redraws the markers so the location marker moves to the new fix.
                    drawMarker();
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + aMapLocation.getErrorCode() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + aMapLocation.getErrorInfo();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), message
                    );
                }
            }
        }
    }


    @OnClick({R.id.iv_water_detail_back, R.id.iv_refresh, R.id.iv_seekbar_status, R.id.plus_iv, R.id.minus_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_water_detail_back:
                QjStatisticHelper.backClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                finish();
                break;
            // Refresh stops and hides the running markers and resets the progress. It then
            // requests new data, repeats the address lookup and shows the loading dialog until
            // getTyphoonInfo closes it.
            case R.id.iv_refresh:
                QjStatisticHelper.clickEvent(QjStatisticItem.TYPHOON_REFRESH);
                if (!TsNetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showCenteredToast(getString(R.string.comm_network_error_tips));
                    return;
                }
                resetTyphoonPath();
                mPresenter.requestTyphoonInfos();
                getLocationAddress(mCurLongitude, mCurLatitude);
                LottieLoadingDialog.show(QjTyphoonDetailActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case R.id.iv_seekbar_status:

                // Pressing the play button pauses while playing. After a map tap it reloads the
                // data, since the markers were cleared, and otherwise it resumes or restarts.
                if (isPlay) {
                    pauseTyphoonPath();
                } else {
                    if (isRestart) {
                        resetTyphoonPath();
                        mPresenter.requestTyphoonInfos();
                        isRestart = false;
                        return;
                    }
                    startTyphoonPath();

                }


                break;
            case R.id.plus_iv:
                QjStatisticHelper.clickEvent(QjStatisticItem.TYPHOON_PLUS);
                changeCamera(CameraUpdateFactory.zoomIn());
                break;

            case R.id.minus_iv:
                QjStatisticHelper.clickEvent(QjStatisticItem.TYPHOON_MINUS);
                changeCamera(CameraUpdateFactory.zoomOut());
                break;
        }
    }

    /**
     * Stops the moving markers and the progress ticks, and shows the play icon. mCount keeps its
     * value so playback can resume from that point.
     */
    private void pauseTyphoonPath() {
        //自定义进度条暂停
        isPlay = false;
        Glide.with(QjTyphoonDetailActivity.this).load(R.mipmap.ic_water_play).into(ivSeekbarStatus);


        //台风路径停止
        for (int i = 0; i < smoothMoveMarkersList.size(); i++) {
            SmoothMoveMarker smoothMoveMarker = smoothMoveMarkersList.get(i);
            smoothMoveMarker.stopMove();
        }

        mHandler.removeMessages(UPDATE_UI);


    }

    private void startTyphoonPath() {
        //自定义进度条开始
        isPlay = true;
        Glide.with(QjTyphoonDetailActivity.this).load(R.mipmap.ic_water_pause).into(ivSeekbarStatus);

        // With progress at 0 there is nothing to resume, so the data is requested again and
        // getTyphoonInfo starts a fresh animation. Otherwise the ticks and the markers start
        // again.
        if (mCount == 0) {
            mPresenter.requestTyphoonInfos();
        } else {
            mHandler.sendEmptyMessageDelayed(UPDATE_UI, 1000);

            //台风路径开始
            for (int i = 0; i < smoothMoveMarkersList.size(); i++) {
                SmoothMoveMarker smoothMoveMarker = smoothMoveMarkersList.get(i);
                smoothMoveMarker.startSmoothMove();

            }
        }
    }

    /**
     * Stops and hides every moving marker and cancels the ticks. It sets isPlay and resets mCount,
     * so the next getTyphoonInfo starts playing from 0.
     */
    private void resetTyphoonPath() {
        Glide.with(QjTyphoonDetailActivity.this).load(R.mipmap.ic_water_pause).into(ivSeekbarStatus);
        //台风路径停止
        for (int i = 0; i < smoothMoveMarkersList.size(); i++) {

            SmoothMoveMarker smoothMoveMarker = smoothMoveMarkersList.get(i);
            smoothMoveMarker.stopMove();
            Marker marker = smoothMoveMarker.getMarker();
            if (marker != null) {//有的台风路径段过短，Marker是null的
                marker.setAlpha(0f);
            }

        }
        mHandler.removeMessages(UPDATE_UI);
        isPlay = true;
        mCount = 0;
    }

    /**
     * Advances the seek bar by 10 each second. After 10 ticks progress is 100, and the 11th tick
     * goes over 100, resets to 0, stops and shows the play icon.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case UPDATE_UI:

                    mCount += 10;
                    if (mCount > 100) {//到终点
                        mCount = 0;
                        mHandler.removeMessages(UPDATE_UI);
                        isPlay = false;
                        Glide.with(QjTyphoonDetailActivity.this).load(R.mipmap.ic_water_play).into(ivSeekbarStatus);
                        seekBar.getSeekBar().setProgress(mCount);
                        return;
                    }

                    seekBar.getSeekBar().setProgress(mCount);
                    // The next tick is scheduled only while playing, so a pause that comes between
                    // ticks ends the chain.
                    if (isPlay) {
                        mHandler.sendEmptyMessageDelayed(UPDATE_UI, 1000);
                    } else {
                        mHandler.removeMessages(UPDATE_UI);
                    }
                    break;
                default:
                    break;

            }
            super.handleMessage(msg);
        }
    };
}
