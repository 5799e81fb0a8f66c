/*
 * Links a WeChat account to the current user. Callers start it through startBindWeChatActivity,
 * which puts a skip flag, a source tag and a message type into the intent; initView reads them to
 * set the hint text, registers on the event bus and wires the listeners. Tapping the login row
 * requests WeChat auth directly when the protocol box is checked, otherwise it first shows the
 * protocol dialog. Auth completion arrives as a QjAuthEvent; a positive one starts the spinner and
 * asks the view model to bind, and the bind observer shows a toast or dialog, posts a
 * QjBindWechatEvent and finishes. Backing out posts a QjBindWechatEvent marked false.
 */
package com.module.core.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.comm.widget.title.CommonTitleLayout;
import com.component.statistic.helper.QjUserCenterStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.core.user.databinding.QjActivityBindWechatBinding;
import com.module.core.user.event.QjAuthEvent;
import com.module.core.vm.QjUserViewModel;
import com.service.user.bean.QjBindWechatBean;
import com.service.user.event.QjBindWechatEvent;
import com.pelnovo.tianqi.R;
import com.pelnovo.tianqi.wxapi.WeChatFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.DialogHelper;
import unnamed.ConfigRequester;
import unnamed.DialogClickListener;
import unnamed.MainFeatureHelper;
import unnamed.StatusBarUtil2;
import unnamed.WindowUtils;
import unnamed.PermissionFlags;
import unnamed.Logger;
import unnamed.PolicyTextHelper;
import unnamed.LinkClickListener2;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.AdConfigCallback;

public class QjBindWechatActivity extends BaseBusinessActivity<QjActivityBindWechatBinding> {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Points at this activity; the bound-account dialog and its confirm button use it.
     */
    private FragmentActivity fragmentActivity;

    /**
     * Source tag passed to every statistic call and to both QjBindWechatEvent posts; initIntent
     * may replace it with null when the extra is absent, since Bundle.getString returns null for a
     * missing key.
     */
    private String mFromSource = "";

    private QjUserViewModel mViewModel = null;
    /**
     * Mirrors the protocol checkbox; the login row requests auth directly only while this is true.
     */
    public boolean isChecked = false;
    /**
     * Built lazily on the first startAnim call and reused for later binds.
     */
    public Animation animation = null;

    public static void startBindWeChatActivity(Context context, boolean isSkipOpen, String fromSource) {
        // Defaults messageType to 0, which selects the last text branch in initIntent.
        startBindWeChatActivity(context, isSkipOpen, fromSource, 0);
    }

    public static void startBindWeChatActivity(Context context, boolean isSkipOpen, String fromSource, int messageType) {
        Intent intent = new Intent(context, QjBindWechatActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isSkipOpen);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fromSource);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), messageType);
        context.startActivity(intent);
    }

    private void authWechat(String fromSource) {
        // The global pending flag is raised before the auth request and is only cleared in
        // onDestroy.
        PermissionFlags.wechatAuthPending = true;
        WeChatFactory.requestAuth(QjBindWechatActivity.this, fromSource);
    }

    /**
     * Checking also reports a statistic click, unlike unchecking in the checkbox listener.
     */
    private void checkedProtocal() {
        isChecked = true;
        binding.loginProtocalCheckbox.setImageResource(R.mipmap.qj_checkbox_checked);
        QjUserCenterStatisticHelper.bindingClick(mFromSource, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hides the loading overlay and stops the spinning icon; every bind outcome goes through here.
     */
    private void cleanAnim() {
        binding.loginLoadingClyt.setVisibility(View.GONE);
        binding.loginLoadingIcon.clearAnimation();
    }

    private void initData() {
        fragmentActivity = this;
        EventBus.getDefault().register(this);
        mViewModel = new ViewModelProvider(this).get(QjUserViewModel.class);
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Without extras nothing here runs: mFromSource stays at its default, the page-show
        // statistic is not sent and tvText1 keeps its layout state.
        if (intent != null && intent.getExtras() != null) {
            boolean isSkipOpen = intent.getExtras().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mFromSource = intent.getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int messageType = intent.getExtras().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            QjUserCenterStatisticHelper.bindingPageShow(mFromSource);

            if (isSkipOpen) {
                binding.tvText1.setVisibility(View.VISIBLE);
            } else {
                binding.tvText1.setVisibility(View.GONE);
            }

            // Value 1 and 2 pick their own texts; any other value, including the default 0, picks
            // the third.
            if (messageType == 1) {
                binding.tvText1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (messageType == 2) {
                binding.tvText1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                binding.tvText1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void initListener() {
        binding.commonTitleLayout.setSpecialLeftFinish(new CommonTitleLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                QjUserCenterStatisticHelper.bindingClick(mFromSource, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onBackPressed is overridden below, so leaving via the title also posts the
                // cancelled bind event.
                onBackPressed();
            }
        });

        binding.loginWxLoginRlyt.setOnClickListener(v -> {
            Tracker.onClick(v);
            QjUserCenterStatisticHelper.bindingClick(mFromSource, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isChecked) {
                authWechat(mFromSource);
            } else {
                // Unchecked box: the dialog decides. Cancel only logs and reports a statistic;
                // confirm ticks the box.
                DialogHelper.showProtocolDialog(QjBindWechatActivity.this, new DialogClickListener() {
                    @Override
                    public void clickCancel() {
                        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        QjUserCenterStatisticHelper.bindingClick(mFromSource, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void clickConfirm() {
                        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        checkedProtocal();
                        // Auth is requested from the dialog only when MainFeatureHelper reports no
                        // prior agreement; otherwise confirming just ticks the box and the user
                        // taps the row again.
                        if (!MainFeatureHelper.getInstance().isAgreed()) {
                            authWechat(mFromSource);
                        }
                        QjUserCenterStatisticHelper.bindingClick(mFromSource, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onFirstLinkClick() {
                        MainFeatureHelper.getInstance().openUserAgreement();
                    }

                    @Override
                    public void onSecondLinkClick() {
                        MainFeatureHelper.getInstance().openPrivacyPolicy();
                    }
                });
            }
        });

        // Toggles between checked and default icons; only the checking direction reports a
        // statistic.
        binding.loginProtocalCheckbox.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!isChecked) {
                checkedProtocal();
            } else {
                isChecked = false;
                binding.loginProtocalCheckbox.setImageResource(R.mipmap.qj_checkbox_def);
            }
        });

        // The links in the agreement text open the same two pages as the dialog's links.
        PolicyTextHelper.setClickableAgreementText(binding.loginProtocalDesc, new LinkClickListener2() {
            @Override
            public void onProtocolClick() {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                MainFeatureHelper.getInstance().openUserAgreement();
            }

            @Override
            public void onPolicyClick() {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                MainFeatureHelper.getInstance().openPrivacyPolicy();
            }
        });
    }

    private void initObserver() {
        mViewModel.getBindWechatData().observe(this, new Observer<QjBindWechatBean>() {
            @Override
            public void onChanged(QjBindWechatBean qjBindWechatBean) {
                // Null means the bind request failed: the spinner stops, a toast shows and the
                // screen stays open for another try.
                if (qjBindWechatBean == null) {
                    cleanAnim();
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Already bound: the spinner stops and a dialog appears; confirm finishes, cancel
                // leaves the screen open, and the return skips the finish at the end.
                if (qjBindWechatBean.wechatHasBound()) {
                    cleanAnim();
                    DialogHelper.showWechatBoundDialog(fragmentActivity, new DialogClickListener() {
                        @Override
                        public void clickCancel() {

                        }

                        @Override
                        public void clickConfirm() {
                            fragmentActivity.finish();
                        }
                    });
                    return;
                } else {
                    // Success path: toast, statistic with the user id, then an event flagged true;
                    // control then falls through to stop the spinner and finish.
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 绑定成功，用户统计
                    QjUserCenterStatisticHelper.bindingSuccess(qjBindWechatBean.userBean.id);

                    EventBus.getDefault().post(new QjBindWechatEvent(qjBindWechatBean.userBean.id, "", mFromSource, true));

                }

                cleanAnim();
                finish();
            }
        });
    }

    private void setStatus() {
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.white), 0);
        WindowUtils.setStatusBarMode(this, true, true);
    }

    private void startAnim() {
        // Configured once as a linear rotation that restarts forever, so it spins until cleanAnim
        // clears it.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(this, R.anim.qj_refresh_rotate_anim);
            animation.setRepeatMode(Animation.RESTART);
            animation.setRepeatCount(Animation.INFINITE);
            LinearInterpolator lir = new LinearInterpolator();
            animation.setInterpolator(lir);
        }
        binding.loginLoadingClyt.setVisibility(View.VISIBLE);
        binding.loginLoadingIcon.startAnimation(animation);
    }

    @Override
    public void initView() {
        setStatus();
        // initObserver must follow initData because it needs mViewModel; initIntent only touches
        // the binding and statistics, so it can run first.
        initIntent();
        initData();
        initListener();
        initObserver();
    }

    /**
     * Delivered on the main thread because it updates views. Events with a false flag are ignored;
     * with no network a toast shows and neither the spinner nor the bind request starts.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onAuthFinsh(QjAuthEvent authEvent) {
        if (authEvent.flag) {
            if (!TsNetworkUtils.isNetworkAvailable(QjBindWechatActivity.this)) {
                ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            startAnim();
            mViewModel.bindWechat();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the default back handling, with an empty id and false, so listeners learn
        // that binding was abandoned.
        EventBus.getDefault().post(new QjBindWechatEvent("", "", mFromSource, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag raised in authWechat and undoes the bus registration from initData so no
        // further auth events reach this finished screen.
        PermissionFlags.wechatAuthPending = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, as on the accounts screen, and this screen does not act on either
        // result.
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
        });
    }
}
