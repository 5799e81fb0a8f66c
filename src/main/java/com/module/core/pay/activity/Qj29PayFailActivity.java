/*
 * Shows the payment-failure page. initView styles the status bar, runs initData to wire the title,
 * click listeners, payment-method rows and inline ad, registers for events, bumps a page-open
 * counter and reads the QjPayExtraBean extra. The selected state of ivWeixin and ivAlipay is
 * shared between initData, the row taps and the repay branch of onClick, which uses it to pick the
 * pay type for QjUserService. A Qj29PayEndEvent closes the page, and onResume logs a show
 * statistic and requests two configs each time the page returns to the foreground.
 */
package com.module.core.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.component.statistic.helper.QjUserPayStatisticHelper;
import com.module.core.user.databinding.QjActivity29PayFailBinding;
import com.service.user.QjUserService;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.event.Qj29PayEndEvent;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.AdPrefs;
import unnamed.AdServiceManager;
import unnamed.AppConfig2;
import unnamed.ClickGuard;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.ContextExtKt;
import unnamed.PayCallback2;
import unnamed.RetainAdManager;
import unnamed.RewardAdCallback;
import unnamed.ScreenUtil;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

/**
 * Registered under this router path so the page can be opened by path.
 */
@Route(path = "/29PayFail/user")
public class Qj29PayFailActivity extends BaseBusinessActivity<QjActivity29PayFailBinding> implements View.OnClickListener {

    /**
     * Preference key for the page-open counter updated in initView.
     */
    public static String KEY_PAYFAIL_PAGE_ACTIVITY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set from the intent extras in initView and filled with a gift name by the inline ad callback
     * when it is not null; loadAd, onClick and onResume read it to tell whether a gift name is
     * present.
     */
    public QjPayExtraBean mPayExtraBean;

    /**
     * Exactly one of the four payment branches below runs, and in each one exactly one of ivWeixin
     * and ivAlipay ends up selected; line1 is visible only when both rows are.
     */
    private void initData() {
        initTitle();

        initListener();

        //设置支付方式（根据支付配置，控制支付方式的显示）
        if (!AppConfig2.isAoswEnabled() && !AppConfig2.isAosaEnabled()) {
            // Neither isAoswEnabled nor isAosaEnabled holds: both rows and the divider are hidden,
            // yet ivAlipay stays selected, so a repay in onClick takes the non-Weixin pay type.
            binding.rlWeixin.setVisibility(View.GONE);
            binding.rlAlipay.setVisibility(View.GONE);
            binding.ivWeixin.setSelected(false);
            binding.ivAlipay.setSelected(true);
            binding.line1.setVisibility(View.GONE);
        } else if (!AppConfig2.isAoswEnabled()) {
            //关闭微信支付
            binding.rlWeixin.setVisibility(View.GONE);
            binding.rlAlipay.setVisibility(View.VISIBLE);
            binding.ivWeixin.setSelected(false);
            binding.ivAlipay.setSelected(true);
            binding.line1.setVisibility(View.GONE);
        } else if (!AppConfig2.isAosaEnabled()) {
            //关闭支付宝支付
            binding.rlWeixin.setVisibility(View.VISIBLE);
            binding.rlAlipay.setVisibility(View.GONE);
            binding.ivWeixin.setSelected(true);
            binding.ivAlipay.setSelected(false);
            binding.line1.setVisibility(View.GONE);
        } else {
            binding.rlWeixin.setVisibility(View.VISIBLE);
            binding.rlAlipay.setVisibility(View.VISIBLE);
            binding.ivWeixin.setSelected(true);
            binding.ivAlipay.setSelected(false);
            binding.line1.setVisibility(View.VISIBLE);
        }

        // Runs after the rows are set up; the ad appears only when its position is enabled in
        // AdServiceManager.
        loadAd();
    }

    /**
     * All five views share this activity as listener, and onClick tells them apart by view id.
     */
    private void initListener() {
        binding.vToFeedback.setOnClickListener(this);
        binding.vRepay.setOnClickListener(this);
        binding.vToOrder.setOnClickListener(this);
        binding.rlWeixin.setOnClickListener(this);
        binding.rlAlipay.setOnClickListener(this);
    }

    private void initTitle() {
        binding.vTitle.setBackgroundRes(R.color.transparent)
                .setTextColorRes(R.color.app_theme_text_first_level)
                .setTitleText("")
                .setRightText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With the back arrow hidden, the right title text is the title bar's way out; its click
        // logs a failure-click statistic and then finishes the page.
        binding.vTitle.getBackImageView().setVisibility(View.GONE);
        binding.vTitle.getRightLayout().setOnClickListener(v -> {
            Tracker.onClick(v);
            QjUserPayStatisticHelper.huafeiPaidFailureClick(StringDecoder.decode(new byte[]{}, new byte[]{}));

            //推出页面
            finish();
        });
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // True only when the bean exists and its gift name is non-empty; handed to showInlineAd.
        boolean hasGiftName = mPayExtraBean != null && !TextUtils.isEmpty(mPayExtraBean.getGiftName());
        /**
         * 加载广告
         */
        if (AdServiceManager.getInstance().isAdEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //动态设置广告布局参数
            ViewGroup.LayoutParams layoutParams = binding.vAdClyt.getLayoutParams();
            // The ad box is the screen width minus the dp_24 margin, and its height keeps a 351:90
            // ratio by integer division: a 1080 px screen with a 72 px margin gives width 1008 and
            // height 1008*90/351 = 258.
            int width = ScreenUtil.getScreenWidth(this) - ContextExtKt.getDimenOffset(this, R.dimen.dp_24);
            int height = width * 90 / 351;
            layoutParams.width = width;
            layoutParams.height = height;
            binding.vAdClyt.setLayoutParams(layoutParams);

            // The callback writes any gift name it receives into mPayExtraBean, which changes the
            // statistic branch onClick and onResume take afterwards; skip and close do nothing.
            RetainAdManager.getInstance().showInlineAd(this, new RewardAdCallback() {
                @Override
                public void onGiftNameReceived(String giftName) {
                    if (mPayExtraBean != null) {
                        mPayExtraBean.setGiftName(giftName);
                    }
                }

                @Override
                public void onRewardSkip() {
                }

                @Override
                public void onRewardClose() {
                }

            }, binding.vAdClyt, hasGiftName);
        }
    }

    @Override
    public void initView() {
        //设置透明状态栏
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.app_theme_transparent), 0);
        WindowUtils.setStatusBarMode(this, true, true);

        initData();

        //注册eventbus
        LifecycleEventBusKt.registerEventBus(this);

        // 统计打开页面次数
        int anInt = AdPrefs.getInstance().getInt(KEY_PAYFAIL_PAGE_ACTIVITY, 1);
        // The counter defaults to 1, so the first open reads 1 and stores 2; after n opens the
        // stored value is n + 1.
        AdPrefs.getInstance().putInt(KEY_PAYFAIL_PAGE_ACTIVITY, anInt + 1);

        // Without extras mPayExtraBean keeps whatever value it already has.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPayExtraBean = extras.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works only after the registration in initView; any Qj29PayEndEvent closes this page on the
     * main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void on29PayEndEvent(Qj29PayEndEvent userSafeEvent) {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Tracking runs before the fast-click guard, so a throttled tap is still reported but does
        // nothing else.
        Tracker.onClick(view);

        int vId = view.getId();

        if (ClickGuard.isFastClick()) {
            return;
        }

        if (vId == binding.vRepay.getId()) {

            // 获取参数
            Bundle extras = this.getIntent().getExtras();
            // The price bean is read straight from the launching intent's extras on every repay
            // tap, not kept in a field.
            final QjPriceBean priceBean = extras.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            QjUserService userService = ServiceLocator.getInstance().getService(QjUserService.class);

            //重新支付
            if (userService != null) {
                // The pay type follows ivWeixin's selected state as left by initData or the row
                // taps below; the payment event is forwarded to notifyPaySuccess with the same
                // price and extra beans.
                userService.showPayConfirm(this, binding.ivWeixin.isSelected() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), priceBean, mPayExtraBean, 3, new PayCallback2() {
                    @Override
                    public void onPayEvent(QjPayEvent event) {
                        userService.notifyPaySuccess(Qj29PayFailActivity.this, event, priceBean, mPayExtraBean);
                    }
                });
            }

            // This statistic is logged whether or not the user service was found; its argument is
            // picked by whether a gift name is present.
            if (mPayExtraBean != null && !TextUtils.isEmpty(mPayExtraBean.getGiftName())) {
                QjUserPayStatisticHelper.huafeiPaidFailureClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                QjUserPayStatisticHelper.huafeiPaidFailureClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (vId == binding.vToFeedback.getId()) {
            // Opens the account center only when the user service is available, while the
            // statistic below is logged either way.
            QjUserService userService = ServiceLocator.getInstance().getService(QjUserService.class);
            if (userService != null) {
                //前往账号中心
                userService.openAccountCenter(Qj29PayFailActivity.this);

            }
            QjUserPayStatisticHelper.huafeiPaidFailureClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (vId == binding.vToOrder.getId()) {
            //前往订单列表
            Intent intent = new Intent(Qj29PayFailActivity.this, QjOrderListActivity.class);
            // Passes one string extra to the order list; this page stays open behind it.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(intent);
            QjUserPayStatisticHelper.huafeiPaidFailureClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (vId == binding.rlWeixin.getId()) {
            // Each row tap selects its own indicator and clears the other, so repay always sees a
            // single choice.
            binding.ivWeixin.setSelected(true);
            binding.ivAlipay.setSelected(false);
        } else if (vId == binding.rlAlipay.getId()) {
            binding.ivWeixin.setSelected(false);
            binding.ivAlipay.setSelected(true);
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, so the show statistic and both config requests
        // repeat each time.
        super.onResume();

        if (mPayExtraBean != null && !TextUtils.isEmpty(mPayExtraBean.getGiftName())) {
            QjUserPayStatisticHelper.huafeiPaidFailureShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            QjUserPayStatisticHelper.huafeiPaidFailureShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Both outcomes of this config fetch are ignored here.
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int error) {

            }
        });

        ConfigRequester.getInstance().request(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int code, String msg) {
                // Here this is the anonymous callback, not the activity, so the default handler
                // receives the listener instance.
                AdInitCallbackDefaults.onFailed(this, code, msg);
            }
        });
    }
}
