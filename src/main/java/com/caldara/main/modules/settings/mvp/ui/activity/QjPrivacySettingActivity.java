/*
 * Runs a settings screen that shows whether three runtime permissions and device location services
 * are on, and links to four policy documents. initData styles the status bar and title, creates
 * the permissions helper, attaches switch listeners and fills every row; two switch rows take
 * their checked state from PreferenceHelper and write it back on each toggle. onResume recomputes
 * the four boolean flags, repaints the remind text and colour of each permission row, and requests
 * remote configuration. Click handling reads those flags, so each click acts on the state seen at
 * the latest resume.
 */
package com.caldara.main.modules.settings.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.base.activity.BaseSettingActivity;
import com.comm.widget.customer.SettingCommonItemView;
import com.comm.widget.title.CommonTitleLayout;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.tianqi.R2;
import com.caldara.main.app.QjMainApp;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.ActivityPermissionHelper;
import unnamed.ActivityViewBinder;
import unnamed.AppComponent;
import unnamed.AppConstants;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.LocationUtils2;
import unnamed.NavigationHelper;
import unnamed.NetworkUtils4;
import unnamed.PermissionChecker;
import unnamed.RuntimePermissions;
import unnamed.PreferenceHelper;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.WindowUiHelper;

/**
 * Registers the activity under this ARouter path so other modules can open it by route string.
 */
@Route(path = "/main/PrivacySetting")
public class QjPrivacySettingActivity extends BaseSettingActivity {
    /**
     * Each flag holds the result of the latest setPermissionState run and decides what a tap on
     * the matching row does.
     */
    public boolean privacyLocation;
    public boolean privacyGps;
    public boolean privacyStory;
    public boolean privacyPhone;
    /**
     * Created in initCurrent with this activity as its host.
     */
    public RuntimePermissions mRxPermissions;

    @BindView(R2.id.common_title_layout)
    public CommonTitleLayout commonTitleLayout;
    @BindView(R2.id.item_privacy_location)
    public SettingCommonItemView itemPrivacyLocation;
    @BindView(R2.id.item_privacy_gps)
    public SettingCommonItemView itemPrivacyGps;
    @BindView(R2.id.item_privacy_story)
    public SettingCommonItemView itemPrivacyStory;
    @BindView(R2.id.item_privacy_phone)
    public SettingCommonItemView itemPrivacyPhone;
    /**
     * Rows 01 to 04 are plain link rows; onViewClicked maps each to one AppConstants URL.
     */
    @BindView(R2.id.item_privacy01)
    public SettingCommonItemView itemPrivacy01;
    @BindView(R2.id.item_privacy02)
    public SettingCommonItemView itemPrivacy02;
    @BindView(R2.id.item_privacy03)
    public SettingCommonItemView itemPrivacy03;
    @BindView(R2.id.item_privacy04)
    public SettingCommonItemView itemPrivacy04;
    /**
     * Switch rows whose checked state is stored through PreferenceHelper instead of being read
     * from the system.
     */
    @BindView(R2.id.item_privacy_extra_01)
    public SettingCommonItemView itemPrivacyExtra01;
    @BindView(R2.id.item_privacy_extra_02)
    public SettingCommonItemView itemPrivacyExtra02;

    /**
     * All flags start false, so until setPermissionState runs every permission row counts as not
     * granted.
     */
    public QjPrivacySettingActivity() {
        privacyStory = false;
        privacyPhone = false;
        privacyLocation = false;
        privacyGps = false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 设置状态栏颜色
        StatusBarHelper.setStatusBarColorWithAlpha(this, this.getResources().getColor(R.color.app_theme_bg_color), 0);
        // 状态栏黑色样式
        WindowUiHelper.setStatusBarMode(this, true, false);
        // The title builder only takes effect once apply() is called at the end of the chain.
        commonTitleLayout.setTitleColor(R.color.color_black_a80)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .apply();
        // initCurrent runs before initListener, so the permissions helper exists before any row
        // can react.
        this.initCurrent();
        this.initListener();
        // Each row gets decoded title text and has its divider hidden.
        this.itemPrivacyStory.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setLineVisible(false);
        this.itemPrivacyPhone.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setLineVisible(false);
        this.itemPrivacyLocation.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setLineVisible(false);
        this.itemPrivacyGps.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setLineVisible(false);
        itemPrivacy01.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setLineVisible(false);
        itemPrivacy02.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setLineVisible(false);
        itemPrivacy03.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setLineVisible(false);
        itemPrivacy04.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setLineVisible(false);

        // Both reads default to true, so when nothing has been stored yet both switches show as
        // on.
        boolean extra01Checked = PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        boolean extra02Checked = PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // showSwitch turns the row into a switch row before its checked state is applied.
        itemPrivacyExtra01.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).showSwitch().setSwitchChecked(extra01Checked).setLineVisible(false);
        itemPrivacyExtra02.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).showSwitch().setSwitchChecked(extra02Checked).setLineVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume because the user may have granted or revoked permissions in system
        // settings while away from this screen.
        setPermissionState();

        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
            }

            @Override
            public void onConfigFailed(int code) {
            }
        });

        // A failed request forwards its code and message to AdInitCallbackDefaults.onFailed.
        ConfigRequester.getInstance().requestConfig(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int code, String msg) {
                AdInitCallbackDefaults.onFailed(this, code, msg);
            }
        });
    }

    /**
     * Each toggle first reports the change to Tracker, then stores the new value; the keys written
     * here must match the keys read in initData, or the switch would show the default again on the
     * next visit.
     */
    private void initListener() {
        itemPrivacyExtra01.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            Tracker.onCheckedChanged(buttonView, isChecked);
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isChecked);
        });

        itemPrivacyExtra02.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            Tracker.onCheckedChanged(buttonView, isChecked);
            PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isChecked);
        });
    }

    /**
     * All four flags are computed before any row is repainted, so the remind text and the click
     * behaviour agree.
     */
    private void setPermissionState() {
        privacyStory = PermissionChecker.getInstance().hasPermission(QjPrivacySettingActivity.this,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        privacyPhone = PermissionChecker.getInstance().hasPermission(QjPrivacySettingActivity.this,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        privacyLocation = PermissionChecker.getInstance().hasPermission(QjPrivacySettingActivity.this,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike the other three, this flag checks whether device location services are on, not a
        // permission, and it uses the application context.
        privacyGps = LocationUtils2.isLocationEnabled(QjMainApp.getContext());
        // Example: with privacyPhone false the phone row gets getRemindMsg(false) in
        // app_theme_blue_color; once granted it gets the other message in color_999999.
        itemPrivacyStory.setRemind(getRemindMsg(privacyStory), getRemindColor(privacyStory));
        itemPrivacyPhone.setRemind(getRemindMsg(privacyPhone), getRemindColor(privacyPhone));
        itemPrivacyLocation.setRemind(getRemindMsg(privacyLocation), getRemindColor(privacyLocation));
        itemPrivacyGps.setRemind(getRemindMsg(privacyGps), getRemindColor(privacyGps));
    }

    /**
     * The two extra switch rows are not bound here, so taps on them reach only their switch
     * listeners.
     */
    @OnClick({R2.id.item_privacy_story, R2.id.item_privacy_phone,
            R2.id.item_privacy_location, R2.id.item_privacy_gps,
            R2.id.item_privacy01, R2.id.item_privacy02, R2.id.item_privacy03,
            R2.id.item_privacy04})
    public void onViewClicked(View view) {
        // Ids are compared against R.id, which holds the runtime view ids; R2.id is used only
        // inside the annotations.
        if (view.getId() == R.id.item_privacy_story) {
            // Story row: when the permission is missing, the alternate permission-or-settings flow
            // opens; when granted, the app market page opens instead.
            if (!privacyStory) {
                ActivityPermissionHelper.getInstance().showPermissionOrSettingsAlt(this);
            } else {
                NavigationHelper.openMarket(this);
            }
        } else if (view.getId() == R.id.item_privacy_phone) {
            // Phone row follows the same pattern as the story row, using the standard
            // permission-or-settings flow.
            if (!privacyPhone) {
                ActivityPermissionHelper.getInstance().showPermissionOrSettings(this);
            } else {
                NavigationHelper.openMarket(this);
            }
        } else if (view.getId() == R.id.item_privacy_location) {
            // Location row starts the first-time permission flow when the permission is missing.
            if (!privacyLocation) {
                ActivityPermissionHelper.getInstance().showFirstPermission(this);
            } else {
                NavigationHelper.openMarket(this);
            }
        } else if (view.getId() == R.id.item_privacy_gps) {
            // The GPS row opens for a result whatever privacyGps holds; when the user returns,
            // onResume refreshes the flag.
            NavigationHelper.startForResult(this);
        } else if (view.getId() == R.id.item_privacy01) {
            // The click is logged before the network check, so it is counted even when the page
            // then fails to open offline.
            QjStatisticHelper.setClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkHasNetWork()) {
                NavigationHelper.openRoute(this, AppConstants.USER_AGREEMENT_URL);
            }
        } else if (view.getId() == R.id.item_privacy02) {
            QjStatisticHelper.setClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkHasNetWork()) {
                NavigationHelper.openRoute(this, AppConstants.PRIVACY_POLICY_URL);
            }
        } else if (view.getId() == R.id.item_privacy03) {
            QjStatisticHelper.setClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkHasNetWork()) {
                NavigationHelper.openRoute(this, AppConstants.CHILDREN_PRIVACY_URL);
            }
        } else if (view.getId() == R.id.item_privacy04) {
            QjStatisticHelper.setClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkHasNetWork()) {
                NavigationHelper.openRoute(this, AppConstants.THIRD_PARTY_SHARING_URL);
            }
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour: grey when granted, theme blue when not.
     */
    private int getRemindColor(boolean permission) {
        if (permission) {
            return R.color.color_999999;
        }

        return R.color.app_theme_blue_color;
    }

    /**
     * Picks one of two decoded messages by the flag, matching the colour chosen in getRemindColor.
     */
    private String getRemindMsg(boolean permission) {
        if (permission) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public View getBindingView(Bundle savedInstanceState) {
        // The view binding itself is delegated to ActivityViewBinder.
        return ActivityViewBinder.bind(this, savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource that holds every row bound by the @BindView fields.
        return R.layout.qj_activity_privacy_setting;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    private void initCurrent() {
        // The helper is tied to this activity instance and is rebuilt if the activity is
        // recreated.
        this.mRxPermissions = new RuntimePermissions(this);
        RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
            }
        }).build();
    }

    /**
     * Returns true when a network is available; otherwise shows a centred no-network toast and
     * returns false, so the policy-link branches skip navigation.
     */
    private boolean checkHasNetWork() {
        if (NetworkUtils4.isNetworkAvailable(this)) {
            return true;
        }

        ToastUtils.showCenteredToast(getResources().getString(R.string.toast_string_tips_no_net));
        return false;
    }
}
