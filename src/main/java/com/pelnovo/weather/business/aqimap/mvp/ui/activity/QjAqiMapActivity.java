/*
 * Hosts the AQI map. launch packs a list of position beans and a city latitude and longitude into
 * an Intent, and initData reads them back and hands them to a QjAqiMapFragment placed in
 * fl_aqi_map_container. The activity is its own AppModule for dependency injection and the refresh
 * listener of a SmartRefreshLayout. Pull-to-refresh stays off until startRefresh turns it on and
 * starts a refresh, and onRefresh closes it after a short delay and turns it off again. Page start
 * and end statistics are reported in onResume and onPause.
 */
package com.pelnovo.weather.business.aqimap.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.component.statistic.base.QjStatistic;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.airquality.bean.QjAqiPositionBean;
import com.pelnovo.weather.business.aqimap.QjAqiMapFragment;
import com.pelnovo.weather.business.aqimap.mvp.presenter.QjAqiMapPresenter;
import com.pelnovo.weather.databinding.QjActivityAqiMapBinding;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.AqiMapComponent;
import unnamed.Logger;
import unnamed.NewsLoadListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

public class QjAqiMapActivity extends BaseBusinessPresenterActivity<QjAqiMapPresenter> implements AppModule, NewsLoadListener {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * launch writes the three extra keys and initData reads them, both through these constants, so
     * the put and get sides always agree.
     */
    public static final String aqiPositionBeansKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String aqiCityLatitudeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String aqiCityLongitudeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private QjActivityAqiMapBinding mBinding;
    private ArrayList<QjAqiPositionBean> mAqiPositionBeans;
    private String aqiCityLatitude;
    private String aqiCityLongitude;

    /**
     * A null context returns without starting anything.
     */
    public static void launch(@NonNull Context context, ArrayList<QjAqiPositionBean> aqiPositionBeans, String latitude, String longitude) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, QjAqiMapActivity.class);
        intent.putExtra(aqiCityLatitudeKey, latitude);
        intent.putExtra(aqiCityLongitudeKey, longitude);
        intent.putExtra(aqiPositionBeansKey, aqiPositionBeans);
        context.startActivity(intent);
    }

    @Override
    public View getBindingView(@Nullable Bundle savedInstanceState) {
        // mBinding is assigned only here, and initData, startRefresh and onRefresh all read it, so
        // this inflation has to happen before any of them.
        mBinding = QjActivityAqiMapBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        WindowUtils.setStatusBarMode(this, true, false);
        mBinding.refreshHeader.setTitleColor(R.color.app_theme_text_color_40);
        Intent intent = getIntent();
        // If the Intent was not built by launch, any of these three values may be null. They go to
        // the fragment unchanged.
        mAqiPositionBeans = intent.getParcelableArrayListExtra(aqiPositionBeansKey);
        aqiCityLatitude = intent.getStringExtra(aqiCityLatitudeKey);
        aqiCityLongitude = intent.getStringExtra(aqiCityLongitudeKey);
        // Refresh is switched off so the user cannot pull to start one. The activity itself is
        // registered to receive onRefresh once startRefresh switches refresh on.
        mBinding.fragmentRefreshlayout.setEnableRefresh(false);
        mBinding.fragmentRefreshlayout.setOnRefreshListener(this);
        replaceFragment();
    }

    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onPause() {
        super.onPause();
        QjStatistic.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Turns refresh on and starts it in code. onRefresh then finishes it and turns it off again,
     * so each call gives exactly one refresh cycle.
     */
    public void startRefresh() {
        mBinding.fragmentRefreshlayout.setEnableRefresh(true);
        mBinding.fragmentRefreshlayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        QjStatistic.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void replaceFragment() {
        // Each call builds a new fragment from the current extras and replaces whatever is already
        // in the container.
        QjAqiMapFragment qjAqiMapFragment = QjAqiMapFragment.newInstance(mAqiPositionBeans, aqiCityLatitude, aqiCityLongitude);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_aqi_map_container, qjAqiMapFragment);
        // commit synchronously where supported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // commitNowAllowingStateLoss exists only from API 24, so older devices fall back to
            // the asynchronous commit. Both allow-state-loss variants let the transaction go
            // through after state has been saved instead of throwing.
            transaction.commitNowAllowingStateLoss();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.e("", StringDecoder.decode(new byte[]{}, new byte[]{}));
        // new Handler() binds to the calling thread's looper, here the UI thread. After 200 ms the
        // refresh is marked successful and pull-to-refresh is turned off, which puts the layout
        // back into the state initData set up.
        new Handler().postDelayed(() -> {
            SmartRefreshLayout refreshLayout1 = mBinding.fragmentRefreshlayout;
            if (refreshLayout1 != null) {
                refreshLayout1.finishRefresh(true);
                mBinding.fragmentRefreshlayout.setEnableRefresh(false);
            }
        }, 200);
    }


    public void launchActivity(Intent intent) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity as its AppModule, then injects this
        // activity's dependencies.
        AqiMapComponent.builder()
                .appComponent(appComponent)
                .setAppModule(this)
                .build()
                .inject(this);
    }

    /**
     * ButterKnife.bind in onCreate wires this handler to the back arrow, and a click on it closes
     * the activity.
     */
    @OnClick(value = {R.id.iv_aqi_map_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_aqi_map_back) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind uses QjAqiMapActivity_ViewBinding to find the back view and attach its
        // click handler. The view has to be in the layout already, so this runs after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }
}
