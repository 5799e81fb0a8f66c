/*
 * Shows the about screen and routes taps on its rows. initData fills the version, email, source
 * and website texts from app config, falling back to string resources. The copy rows depend on
 * initData having run, since it obtains the clipboard and resolves mEmail and mWebAddress. Each
 * resume reports a page start to statistics and starts a config fetch and an ad-config request,
 * and each pause reports the page end. QjAboutUsActivity_ViewBinding sets the bound fields and
 * sends every clickable row to onViewClicked.
 */
package com.caldara.main.modules.settings.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.base.activity.BaseSettingActivity;
import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.pelnovo.tianqi.R;
import com.pelnovo.tianqi.R2;

import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.AppComponent;
import unnamed.AppConfig2;
import unnamed.AppConstants;
import unnamed.AppVersionProvider;
import unnamed.ActivityViewBinder;
import unnamed.ClickThrottle;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.NavigationHelper;
import unnamed.ServiceLocator;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.WindowUiHelper;

/**
 * Registered under this router path, so other code can open the screen by path rather than by
 * class.
 */
@Route(path = "/main/aboutUs")
public class QjAboutUsActivity extends BaseSettingActivity {


    public ClipboardManager clipboardManager;
    @BindView(R2.id.text_app_version)
    public TextView mTextAppVersion;
    @BindView(R2.id.tv_wechat)
    public TextView mWeChatTv;
    @BindView(R2.id.view_divider_we_chat)
    public View mViewDividerWeChat;
    @BindView(R2.id.rl_we_chat)
    public LinearLayout mLlWeChat;
    @BindView(R2.id.tvPhone)
    public TextView mTvPhone;
    @BindView(R2.id.tvEmail)
    public TextView mTvEmail;
    @BindView(R2.id.tv_website_address)
    public TextView mTvWebAddress;
    /**
     * initData makes this visible only when the configured source is non-empty. Otherwise it is
     * left untouched, so its layout visibility stands.
     */
    @BindView(R2.id.txtSoure)
    public TextView txtSoure;

    /**
     * Both start empty and, after initData, hold the config value or else the string resource. The
     * copy rows put these exact values on the clipboard.
     */
    private String mEmail = "";
    private String mWebAddress = "";
    private final int TIMES_TO_SWITCH = 5;
    private int mClickTimes = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The version label joins the app name, a decoded string and the version name, in that
        // order.
        mTextAppVersion.setText(getResources().getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppVersionProvider.getVersionName());
        mEmail = AppConfig2.getAppEmail2();
        // TextUtils.isEmpty treats null and "" alike, so either config result falls back to the
        // bundled address. The website below follows the same rule.
        if (TextUtils.isEmpty(mEmail)) {
            mEmail = getResources().getString(R.string.info_email_address);
        }
        mTvEmail.setText(mEmail);

        String source = AppConfig2.getAppSource();
        if (!TextUtils.isEmpty(source)) {
            txtSoure.setVisibility(View.VISIBLE);
            txtSoure.setText(source);
        }

        mWebAddress = AppConfig2.getAppWebsite();
        if (TextUtils.isEmpty(mWebAddress)) {
            mWebAddress = getResources().getString(R.string.info_website_address);
        }
        mTvWebAddress.setText(mWebAddress);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page view opened in onResume, so each resume/pause pair reports one visit.
        QjStatistic.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start and the shared page id are set again on every resume, including returns
        // from screens this activity opens.
        QjStatistic.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));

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
            public void onFailed(int errorCode, String errorMessage) {
                // Inside this anonymous class, this is the AdConfigCallback rather than the
                // activity, so the default failure handler receives the callback itself.
                AdInitCallbackDefaults.onFailed(this, errorCode, errorMessage);
            }
        });

    }


    @OnClick({R2.id.rl_net_address, R2.id.rl_email_address, R2.id.rl_contact_us, R2.id.text_agreement_user,
            R2.id.text_agreement_privacy, R2.id.commtitle_back, R2.id.commtitle_text, R2.id.rl_user_agree,R2.id.rl_private_setting,R2.id.rl_we_chat})
    public void onViewClicked(View view) {
        // Ids are tested in order and each handled branch returns, so one tap runs at most one
        // action. The annotation lists R2 ids, while these comparisons use R ids.
        int id = view.getId();
        if (id == R.id.rl_net_address) {
            // Copies the resolved website under a decoded label, then confirms with a centered
            // toast. The email branch below does the same with mEmail.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), mWebAddress));
            ToastUtils.showCenteredToast(getString(R.string.xt_copy_neturl_tips));
            return;
        }
        if (id == R.id.rl_email_address) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), mEmail));
            ToastUtils.showCenteredToast(getString(R.string.xt_copy_email_tips));
            return;
        }
        if (id == R.id.rl_we_chat || id == R.id.rl_contact_us) {
            return;
        }
        if (id == R.id.text_agreement_user) {
            // When ClickThrottle.isRepeatedClick() is true, the tap is dropped before
            // NavigationHelper opens anything. The privacy branch applies the same check.
            if (ClickThrottle.isRepeatedClick()) {
                return;
            }
            NavigationHelper.openBrowserAlt(this);
            return;
        }
        if (id == R.id.commtitle_back) {
            finish();
            return;
        }
        if (id == R.id.text_agreement_privacy) {
            if (ClickThrottle.isRepeatedClick()) {
                return;
            }
            NavigationHelper.openBrowser(this);
            return;
        }
        if (id == R.id.commtitle_text) {
            checkClickTimeSwitchTestMode();
            return;
        }
        // The last two cases need no return because nothing follows. The private-setting row
        // navigates through ServiceLocator, and the user-agree row goes through NavigationHelper
        // with AppConstants.USER_AGREEMENT_KEY.
        if (id==R.id.rl_private_setting){
            ServiceLocator.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation(this);
        }else if (id==R.id.rl_user_agree){
            NavigationHelper.openNamedRoute(this, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.USER_AGREEMENT_KEY);
        }
    }

    @Override
    public void setStatusBar() {
        // Tints the status bar with the theme background at alpha 0, then sets the bar mode,
        // passing the flag from isUseFullScreenMode().
        StatusBarHelper.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.app_theme_bg_color), 0);
        WindowUiHelper.setStatusBarMode(this, true, isUseFullScreenMode());
    }

    private void checkClickTimeSwitchTestMode() {
    }

    @Override
    public View getBindingView(Bundle savedInstanceState) {
        return ActivityViewBinder.bind(this, savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.qj_activity_about_us;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
