package com.module.core.user.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.component.statistic.helper.QjStatisticHelper;
import com.component.statistic.helper.QjUserCenterStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.core.user.databinding.QjActivityLoginLayoutBinding;
import com.module.core.user.event.QjAuthEvent;
import com.module.core.vm.QjUserViewModel;
import com.service.user.bean.QjUserBean;
import com.service.user.event.QjLoginEvent;
import com.pelnovo.tianqi.R;
import com.pelnovo.tianqi.wxapi.WeChatFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.ContextExtKt;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.LinkClickListener2;
import unnamed.Logger;
import unnamed.MainFeatureHelper;
import unnamed.PermissionState;
import unnamed.PolicyTextHelper;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.ToastUtil;
import unnamed.ViewUtilsKt;
import unnamed.WindowUtils;

/**
 * 类描述：登录
 */
public class QjLoginActivity extends BaseBusinessActivity<QjActivityLoginLayoutBinding> implements View.OnClickListener {

    /**
     * Key-like constants built at class load from StringDecoder; initView reads LOGIN_FROM_SOURCE
     * and SHOW_TYPE from the launching Intent's extras, so callers must use these same constants
     * as their extra keys.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String LOGIN_FROM_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SHOW_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Caller-supplied origin tag, passed through to WeChat auth, statistics and every
     * QjLoginEvent; it becomes null if the launching Bundle has no string under LOGIN_FROM_SOURCE.
     */
    private String mFromSource = "";

    /**
     * Created in initView; login() is started from onAuthFinsh and its result arrives through
     * getResponseData() in initObserver.
     */
    private QjUserViewModel mViewModel = null;

    /**
     * Set only by checkedProtocal and cleared only by the checkbox click branch in onClick; the
     * WeChat button goes straight to auth only while it is true.
     */
    public boolean isChecked = false; //记录是否勾选隐私政策

    // 加载动画
    public Animation animation = null;

    /**
     * Order here matters: the header is styled from the extras first, then the status bar, the
     * EventBus registration and the ViewModel are set up, and only then are listeners and the
     * observer attached, because both dereference mViewModel or binding.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mFromSource = bundle.getString(LOGIN_FROM_SOURCE);
                // Defaults to 0 when the extra is missing, which falls through to the plain
                // default layout in the final else branch.
                int fromType = bundle.getInt(SHOW_TYPE, 0);
                // Types 1 to 4 share one layout: a bold slogan, a 173 by 128 dp icon with an 86 dp
                // top margin, and differ only in icon image, with type 4 also recoloring the
                // slogan; types 1 and 2 set the same icon.
                if(fromType == 1){
                    binding.loginSloganTips.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.loginSloganTips.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.loginWxLoginDesc.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ViewUtilsKt.setViewSize(binding.loginAppIcon, ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_173),
                            ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_128));
                    ViewUtilsKt.setTopMargin(binding.loginAppIcon, ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_86));
                    binding.loginAppIcon.setImageResource(R.mipmap.qj_icon_luck_draw);
                } else if(fromType == 2){
                    binding.loginSloganTips.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.loginSloganTips.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.loginWxLoginDesc.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ViewUtilsKt.setViewSize(binding.loginAppIcon, ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_173),
                            ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_128));
                    ViewUtilsKt.setTopMargin(binding.loginAppIcon, ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_86));
                    binding.loginAppIcon.setImageResource(R.mipmap.qj_icon_luck_draw);
                } else if(fromType == 3){
                    binding.loginSloganTips.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.loginSloganTips.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.loginWxLoginDesc.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ViewUtilsKt.setViewSize(binding.loginAppIcon, ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_173),
                            ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_128));
                    ViewUtilsKt.setTopMargin(binding.loginAppIcon, ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_86));
                    binding.loginAppIcon.setImageResource(R.mipmap.qj_icon_shopping);
                } else if(fromType == 4){
                    binding.loginSloganTips.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.loginSloganTips.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.loginSloganTips.setTextColor(QjLoginActivity.this.getResources().getColor(R.color.color_964900));
                    binding.loginWxLoginDesc.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ViewUtilsKt.setViewSize(binding.loginAppIcon, ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_173),
                            ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_128));
                    ViewUtilsKt.setTopMargin(binding.loginAppIcon, ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_86));
                    binding.loginAppIcon.setImageResource(R.mipmap.qj_icon_goodluck);
                } else {
                    //默认登录
                    binding.loginSloganTips.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The default branch resets the typeface to normal and uses a square 74 by 74
                    // dp app logo pushed down by 140 dp.
                    binding.loginSloganTips.setTypeface(Typeface.DEFAULT);
                    binding.loginWxLoginDesc.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ViewUtilsKt.setViewSize(binding.loginAppIcon, ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_74),
                            ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_74));
                    ViewUtilsKt.setTopMargin(binding.loginAppIcon, ContextExtKt.getDimenOffset(QjLoginActivity.this,R.dimen.dp_140));
                    binding.loginAppIcon.setImageResource(R.mipmap.xt_app_logo);
                }
            }
        }
        // A white status bar with alpha 0, paired with the light status-bar mode below so the
        // bar's icons stay visible against it.
        StatusBarUtil2.setStatusBarColorWithAlpha(QjLoginActivity.this, QjLoginActivity.this.getResources().getColor(R.color.color_user_ffffff), 0);
        WindowUtils.setStatusBarMode(QjLoginActivity.this, true, false);
        // Registration is undone in onDestroy; without it onAuthFinsh would never receive the
        // WeChat authorization result.
        EventBus.getDefault().register(this);
        // Scoped to this activity, so the ViewModel survives configuration changes and is cleared
        // with the activity.
        mViewModel = new ViewModelProvider(this).get(QjUserViewModel.class);
        initListener();
        initObserver();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // All three views route to the single onClick below, which tells them apart by view id.
        binding.loginWxLoginRlyt.setOnClickListener(this);
        binding.loginAppBack.setOnClickListener(this);
        binding.loginProtocalCheckbox.setOnClickListener(this);
        // Turns the agreement text under the checkbox into clickable policy and protocol links
        // with their own click handlers.
        PolicyTextHelper.setClickableAgreementText(binding.loginProtocalDesc, new LinkClickListener2() {
            @Override
            public void onPolicyClick() {
                Logger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                MainFeatureHelper.instance().reject();
            }
            @Override
            public void onProtocolClick() {
                Logger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                MainFeatureHelper.instance().accept();
            }
        });
    }

    private void initObserver() {
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is started and stop after destruction.
        mViewModel.getResponseData().observe(this, (QjUserBean loginBean) -> {
            // A null bean is treated as a failed login: the spinner stops and the activity stays
            // open so the user can retry.
            if (loginBean == null) {
                cleanAnim();
                ToastUtil.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                ToastUtil.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                //登录成功，上报统计
                QjStatisticHelper.signInSuccess(loginBean.id, loginBean.isNewUser,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Success is broadcast with the user id, the origin tag and true so listeners
                // elsewhere can react; the spinner is cleared before finish so no running
                // animation is left on the view.
                EventBus.getDefault().post(new QjLoginEvent(loginBean.id, "", mFromSource,true));
                cleanAnim();
                finish();
            }
        });
    }

    /**
     * Delivered on the main thread, so the toast, the spinner and the ViewModel call here can
     * touch the UI directly.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onAuthFinsh(QjAuthEvent event) { //微信授权结果事件
        // Only a positive authorization result starts the login; a false flag leaves the screen
        // unchanged with no spinner.
        if (event.flag) {
            // Network is checked before the spinner starts, so with no connection only a toast is
            // shown and login() is not called.
            boolean ret = TsNetworkUtils.isNetworkAvailable(QjLoginActivity.this);
            if (!ret) {
                ToastUtil.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            startAnim();
            mViewModel.login();
        }
    }

    @Override
    public void onBackPressed() {
        // Called both for the system back key and from the back button in onClick; in either case
        // listeners get a QjLoginEvent with false and a sign-in failure is recorded.
        super.onBackPressed();
        EventBus.getDefault().post(new QjLoginEvent("", "", mFromSource,false));
        QjStatisticHelper.signInFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onClick(View v) {
        // Forwarded to the analytics tracker before any branch so every click on these views is
        // recorded.
        Tracker.onClick(v);
        if (v.getId() == binding.loginWxLoginRlyt.getId()) {
            QjStatisticHelper.signInClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + mFromSource);
            // Without consent the protocol dialog is shown instead, and auth can then start only
            // from its confirm path.
            if (isChecked) {
                authWechat(mFromSource);
            } else {
                DialogHelper.showProtocolDialog(this, new DialogClickListener() {
                    @Override
                    public void onAgree() {
                        MainFeatureHelper.instance().accept();
                    }

                    @Override
                    public void onDisagree() {
                        MainFeatureHelper.instance().reject();
                    }

                    @Override
                    public void clickCancel() {
                        Logger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                        QjStatisticHelper.signInClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void clickConfirm() {
                        Logger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Confirming also ticks the checkbox and sets isChecked, so a later tap on
                        // the WeChat button goes straight to authWechat.
                        checkedProtocal();
                        if (!MainFeatureHelper.instance().isAgreed()) {
                            authWechat(mFromSource);
                        }
                        QjStatisticHelper.signInClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        } else if (v.getId() == binding.loginAppBack.getId()) {
            //点击返回
            QjStatisticHelper.signInClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reuses onBackPressed so the back button and the system back key post the same
            // failure event and statistic.
            onBackPressed();
        } else if (v.getId() == binding.loginProtocalCheckbox.getId()) {
            // Toggles consent: ticking goes through checkedProtocal, which also reports a
            // statistic, while unticking just clears the flag and restores the unchecked image.
            if (!isChecked) {
                checkedProtocal();
            } else {
                isChecked = false;
                binding.loginProtocalCheckbox.setImageResource(R.mipmap.qj_checkbox_def);
            }
        }
    }

    /**
     * @tag: 勾选协议
     */
    private void checkedProtocal() {
        // Flag and image are updated together so the checkbox image always matches isChecked.
        isChecked = true;
        binding.loginProtocalCheckbox.setImageResource(R.mipmap.qj_checkbox_checked);

        QjUserCenterStatisticHelper.bindingClick(mFromSource, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void authWechat(String fromSource) {
        // Global flag raised before leaving for WeChat and lowered again in onDestroy.
        PermissionState.isAuthorizing = true;
        // The result comes back asynchronously as a QjAuthEvent handled by onAuthFinsh, not as a
        // return value.
        WeChatFactory.requestAuth(this, fromSource);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the authorizing flag even if no auth result ever arrived, so it does not outlive
        // this screen.
        PermissionState.isAuthorizing = false;
        // Matches the register call in initView; leaving it out would keep this destroyed activity
        // reachable from the bus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both config requests run on every resume, including the return from the WeChat app.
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
            public void onFailed(int code, String msg) {
                // Only the ad-config failure is handled, by delegating to the shared default
                // handler.
                AdInitCallbackDefaults.onFailed(this, code, msg);
            }
        });
    }

    /**
     * 开启动画
     */
    private void startAnim() {
        // The rotation is built once and reused on later logins; cleanAnim stops it but keeps the
        // instance.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(this,R.anim.qj_refresh_rotate_anim);
            // Infinite restart with a linear interpolator gives a constant-speed spin that runs
            // until cleanAnim clears it.
            animation.setRepeatMode(Animation.RESTART);
            animation.setRepeatCount(Animation.INFINITE);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
        }
        binding.loginLoadingClyt.setVisibility(View.VISIBLE);
        binding.loginLoadingIcon.startAnimation(animation);
    }

    /**
     * 清除动画
     */
    private void cleanAnim() {
        // Called on both the success and null result paths, so the loading overlay never stays
        // visible after a login attempt finishes.
        binding.loginLoadingClyt.setVisibility(View.GONE);
        binding.loginLoadingIcon.clearAnimation();
    }

}
