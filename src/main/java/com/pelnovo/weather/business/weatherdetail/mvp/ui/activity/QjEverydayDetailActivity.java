/*
 * Opens a detail screen that hosts a single 15-day weather fragment. The static launch method puts
 * the temperature, area code, city name and date into Intent extras under the four key constants.
 * initView then reads those extras back and passes them to the fragment, which is added into the
 * frame_content container. After the default back handling runs, the back press is passed on to
 * the fragment, and page start and end statistics are reported on resume and pause.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.component.statistic.base.QjStatistic;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.databinding.QjActivityEverydayDetailBinding;

import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;

public class QjEverydayDetailActivity extends BaseBusinessActivity<QjActivityEverydayDetailBinding> {

    /**
     * The four keys are shared by launch, which writes them, and addFifteenDaysFragment, which
     * reads them. Both sides must use the same constant, or the fragment receives null for that
     * value.
     */
    public static final String KEY_TEMPERATURE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_AREACODE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CITYNAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_DATE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static void launch(@NonNull Context context, String temperature, @NonNull String areaCode, String cityName, @NonNull String date) {
        // Despite the @NonNull annotation, a null context is handled here by returning quietly, so
        // no activity is started.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, QjEverydayDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TEMPERATURE, temperature);
        bundle.putString(KEY_AREACODE, areaCode);
        bundle.putString(KEY_CITYNAME, cityName);
        bundle.putString(KEY_DATE, date);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Set only in addFifteenDaysFragment, and it stays null if building or adding the fragment
     * throws, which is why onBackPressed checks it.
     */
    private QjWeather15DetailFragment fragment;

    @Override
    public void initView() {
        StatusBarUtil2.setStatusBarTransparent(this);
        addFifteenDaysFragment();
    }

    /**
     * Skipping super keeps the fragment manager's state out of the bundle. A recreated activity
     * therefore gets only the fragment built again from the Intent extras, not a restored copy as
     * well.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved.
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and only then is the fragment notified.
        super.onBackPressed();
        if (null != fragment) {
            fragment.onBackDownFromActivity();
        }
    }

    /**
     * 添加15天fragment
     */
    private void addFifteenDaysFragment() {
        try {
            String areaName = getIntent().getStringExtra(KEY_CITYNAME);
            String areaCode = getIntent().getStringExtra(KEY_AREACODE);
            String temperature = getIntent().getStringExtra(KEY_TEMPERATURE);
            String date = getIntent().getStringExtra(KEY_DATE);
            fragment = QjWeather15DetailFragment.getInstance(temperature, areaCode, areaName, date);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frame_content, fragment);
            // On API 24 and up the add is committed synchronously, so the fragment is attached
            // before initView returns; older versions queue the commit. Both variants allow
            // committing after state has been saved.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ft.commitNowAllowingStateLoss();
            } else {
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // Any failure is only logged, which leaves the screen without the fragment and the
            // field still null.
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page as left on each pause, pairing with the start event sent in onResume.
        QjStatistic.onViewPageEnd(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        QjStatistic.onViewPageStart(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }
}
