/*
 * The screen reached through the route path, where the user sets up desktop widgets. It shows four
 * setting pages (4x1, 4x2, 4x3 and 5x2) in a view pager linked to a tab indicator. While it is
 * alive, it registers a broadcast receiver for one action and sets the dispatcher activity's
 * shared flag. onPause and onResume record page-view statistics and handle the return from a
 * pin-widget request. Each resume also requests two configs.
 */
package com.caldara.main.modules.desktoptools.act;

import android.content.IntentFilter;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.component.statistic.base.QjStatistic;
import com.pelnovo.tianqi.R;
import com.caldara.main.databinding.QjActivityAppwidgetSettingBinding;
import com.caldara.main.modules.desktoptools.fragment.QjAppWidget4X1SetFragment;
import com.caldara.main.modules.desktoptools.fragment.QjAppWidget4X2SetFragment;
import com.caldara.main.modules.desktoptools.fragment.QjAppWidget4X3SetFragment;
import com.caldara.main.modules.desktoptools.fragment.QjAppWidget5X2SetFragment;
import com.caldara.main.modules.desktoptools.receiver.QjWidgetReceiver;
import com.caldara.main.modules.desktoptools.widget.QjCommonViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.PermissionFlags;
import unnamed.WindowUiHelper;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.TabIndicatorHelper;

@Route(path = "/main/deskPlugIn")
public class QjAppWidgetSettingActivity extends BaseBusinessActivity<QjActivityAppwidgetSettingBinding> {

    /**
     * The pages in tab order; each index matches the title at the same index in tabNames.
     */
    private List<Fragment> fragmentList;
    private QjCommonViewPagerAdapter viewPagerAdapter;
    private QjWidgetReceiver mWidgetReceiver;

    private void initListener() {

    }

    /**
     * The four titles and the four fragments are added in the same order, so title i labels
     * fragment i in the adapter.
     */
    private void initData() {
        fragmentList = new ArrayList<>();
        List<String> tabNames = new ArrayList<>();
        tabNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tabNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tabNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tabNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragmentList.add(QjAppWidget4X1SetFragment.newInstance(1));
        fragmentList.add(QjAppWidget4X2SetFragment.newInstance(1));
        fragmentList.add(QjAppWidget4X3SetFragment.newInstance(1));
        fragmentList.add(QjAppWidget5X2SetFragment.newInstance(1));
        viewPagerAdapter = new QjCommonViewPagerAdapter(getSupportFragmentManager(), fragmentList, tabNames);
        binding.viewPager.setAdapter(viewPagerAdapter);
        // The indicator is bound to the same title list and pager, so tab taps and swipes stay in
        // step.
        TabIndicatorHelper tabIndicatorHelper = new TabIndicatorHelper(this);
        tabIndicatorHelper
                .setupIndicator(tabNames, binding.magicIndicator, binding.viewPager, 2)
                .setAdjustMode(true)
                .bindIndicator();
    }

    @Override
    public void initView() {
        // Stays true for this activity's lifetime and is cleared in onDestroy.
        QjDispatcherActivity.isFromDispatcherActivity = true;
        WindowUiHelper.setStatusBarDark(this, true);
        StatusBarUtil2.setStatusBarLightMode(this);
        binding.commonTitleLayout.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setShowDivider(false).setTitleColor(R.color.color_black_a80);
        initData();
        initListener();
        // Paired with unregisterReceiver in onDestroy.
        mWidgetReceiver = new QjWidgetReceiver();
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerReceiver(mWidgetReceiver, ifilter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QjDispatcherActivity.isFromDispatcherActivity = false;
        // The null check covers a destroy that comes before initView has run.
        if (mWidgetReceiver != null) {
            unregisterReceiver(mWidgetReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        QjStatistic.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // While a pin-widget request is pending, a second page view is started as the user leaves.
        // onResume ends it again.
        if (PermissionFlags.pinWidgetRequested) {
            QjStatistic.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // granted is reset on every return to this screen.
        PermissionFlags.granted = false;
        QjStatistic.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clears the pending pin request and ends the page view that onPause started.
        if (PermissionFlags.pinWidgetRequested) {
            PermissionFlags.pinWidgetRequested = false;
            QjStatistic.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Both config requests run on every resume. Their success callbacks do nothing here, and
        // only the ad config failure is passed on to the shared defaults.
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int errorCode) {

            }
        });
        ConfigRequester.getInstance().requestConfig(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AdInitCallbackDefaults.onFailed(this, errorCode, errorMsg);
            }
        });
    }
}
