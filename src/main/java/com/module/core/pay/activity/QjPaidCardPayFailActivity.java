/*
 * Shows the page for a failed paid-card payment and lets the user pay again, open the order list
 * or leave. initView sets the status bar, builds the payment-channel rows from two config
 * switches, registers for events, bumps a visit counter, reads the price and extra beans from the
 * intent extras and fills the hint from the red packet config. The retry button passes those beans
 * to QjUserService.showPayConfirm. The result posts an end event, which this page answers by
 * finishing; it then opens the message center on success or a fresh copy of this page on failure.
 */
package com.module.core.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.component.statistic.helper.QjUserPayStatisticHelper;
import com.module.core.user.databinding.QjActivityPaidCardPayFailBinding;
import com.service.redpacket.bean.QjRedPacketConfig;
import com.service.user.QjUserService;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.event.QjPaidCardPayEndEvent;
import com.service.user.event.QjPaidCardPaySuccessEvent;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdConfigCallback;
import unnamed.AdPrefs;
import unnamed.ClickGuard;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.PayCallback2;
import unnamed.RedPacketConfigLoader;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;
import unnamed.AdInitCallbackDefaults;
import unnamed.AppConfig2;

@Route(path = "/paidCardPayFail/user")
public class QjPaidCardPayFailActivity extends BaseBusinessActivity<QjActivityPaidCardPayFailBinding> implements View.OnClickListener {

    /**
     * AdPrefs key for the counter of how many times this page has been opened; initView reads it
     * and writes it back plus one.
     */
    public static String KEY_PAYFAIL_PAGE_ACTIVITY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Both beans are filled from the intent extras in initView and stay null when there are none.
     * They are passed unchanged to showPayConfirm and copied into the extras of the next fail
     * page.
     */
    public QjPriceBean mPriceBean;
    public QjPayExtraBean mPayExtraBean;

    /**
     * Runs from initView before the extras are read, so it must not rely on mPriceBean or
     * mPayExtraBean.
     */
    private void initData() {
        initTitle();
        initListener();

        // 按开关显示微信、支付宝，两者都可用时默认选中微信
        if (AppConfig2.isAoswEnabled() || AppConfig2.isAosaEnabled()) {
            if (AppConfig2.isAoswEnabled()) {
                binding.rlWeixin.setVisibility(View.VISIBLE);
                binding.ivWeixin.setSelected(true);
                if (AppConfig2.isAosaEnabled()) {
                    binding.rlAlipay.setVisibility(View.VISIBLE);
                    binding.ivAlipay.setSelected(false);
                    binding.line1.setVisibility(View.VISIBLE);
                } else {
                    binding.rlAlipay.setVisibility(View.GONE);
                    binding.ivAlipay.setSelected(false);
                    binding.line1.setVisibility(View.GONE);
                }
            } else {
                binding.rlWeixin.setVisibility(View.GONE);
                binding.rlAlipay.setVisibility(View.VISIBLE);
                binding.ivWeixin.setSelected(false);
                binding.ivAlipay.setSelected(true);
                binding.line1.setVisibility(View.GONE);
            }
        } else {
            binding.rlWeixin.setVisibility(View.GONE);
            binding.rlAlipay.setVisibility(View.GONE);
            binding.ivWeixin.setSelected(false);
            binding.ivAlipay.setSelected(true);
            binding.line1.setVisibility(View.GONE);
        }
    }

    /**
     * All four views share the single onClick below, which tells them apart by view id.
     */
    private void initListener() {
        binding.vRepay.setOnClickListener(this);
        binding.vToOrder.setOnClickListener(this);
        binding.rlWeixin.setOnClickListener(this);
        binding.rlAlipay.setOnClickListener(this);
    }

    private void initTitle() {
        binding.vTitle
                .setBgColor(R.color.transparent)
                .setTitleColor(R.color.app_theme_text_first_level)
                .setTitle("")
                .setRightText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With the back arrow hidden, the right-hand title text is the only exit in the title bar;
        // it reports a click statistic and then finishes.
        binding.vTitle.getBackImageView().setVisibility(View.GONE);
        binding.vTitle.getRightLayout().setOnClickListener(v -> {
            Tracker.onClick(v);
            QjUserPayStatisticHelper.huafeiPaidFailureClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finish();
        });
    }

    @Override
    public void initView() {
        //加载状态栏颜色
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.app_theme_transparent), 0);
        WindowUtils.setStatusBarMode(this, true, true);

        initData();

        //注册监听
        LifecycleEventBusKt.registerEventBus(this);

        // The counter defaults to 1, so the first visit stores 2 and the second stores 3.
        int aiCardPageCount = AdPrefs.getInstance().getInt(KEY_PAYFAIL_PAGE_ACTIVITY, 1);
        AdPrefs.getInstance().putInt(KEY_PAYFAIL_PAGE_ACTIVITY, aiCardPageCount + 1);

        //处理传递的数据
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mPayExtraBean = bundle.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both beans come from the same bundle under different keys. Either may stay null if
            // its key is absent, which the null checks further down allow for.
            mPriceBean = getIntent().getExtras().getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The hint loads asynchronously. If the callback gets null, the hint keeps its layout
        // text. Otherwise the paid-free value is put between two fragments and rendered as HTML.
        RedPacketConfigLoader.Companion.loadConfig(new Function1<QjRedPacketConfig, Unit>() {
            @Override
            public Unit invoke(QjRedPacketConfig bean) {
                if (null != bean) {
                    String hintStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getPaidFree() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    binding.tvHint.setText(Html.fromHtml(hintStr));
                }
                return null;
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The click is tracked before the fast-click guard, so taps that the guard rejects are
        // still recorded.
        Tracker.onClick(v);
        int id = v.getId();

        if (ClickGuard.isFastClick()) return;

        // The channel string depends only on whether ivWeixin is selected, which is the state the
        // row taps and initData leave behind.
        if (id == binding.vRepay.getId()) {
            QjUserService paidCardService = ServiceLocator.getInstance().get(QjUserService.class);
            // If no user service is found, no dialog opens, but the click statistic below is still
            // reported.
            if (null != paidCardService) {
                paidCardService.showPayConfirm(this, binding.ivWeixin.isSelected() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), mPriceBean, mPayExtraBean, 6, new PayCallback2() {

                    @Override
                    public void onPayEvent(QjPayEvent bean) {
                        // The end event is posted for both outcomes, so this page closes through
                        // onPaidCardPayEndEvent. Success then opens the message center; failure
                        // opens a new fail page that carries the same beans.
                        EventBus.getDefault().post(new QjPaidCardPayEndEvent());
                        if (bean.flag) {
                            // 支付成功
                            EventBus.getDefault().post(new QjPaidCardPaySuccessEvent());
                            // Runs on the main thread 100 ms later through a view of this page,
                            // and looks the service up again at that moment.
                            binding.ivWeixin.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    QjUserService userService = ServiceLocator.getInstance().get(QjUserService.class);
                                    if (null != userService) {
                                        userService.openMessageCenter(QjPaidCardPayFailActivity.this);
                                    }
                                }
                            }, 100);
                        } else {
                            // 支付失败
                            Intent paidIntent = new Intent(QjPaidCardPayFailActivity.this, QjPaidCardPayFailActivity.class);
                            Bundle dataBundle = new Bundle();
                            dataBundle.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), mPriceBean);
                            dataBundle.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), mPayExtraBean);
                            paidIntent.putExtras(dataBundle);
                            startActivity(paidIntent);
                        }
                    }
                });
            }
            // The statistic label depends on whether the extra bean has a non-empty gift name; a
            // null bean counts as no gift. onResume uses the same split.
            if (null != mPayExtraBean && !TextUtils.isEmpty(mPayExtraBean.getGiftName())) {
                // 根据是否有礼品名称区分上报
                QjUserPayStatisticHelper.huafeiPaidFailureClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                QjUserPayStatisticHelper.huafeiPaidFailureClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (id == binding.vToOrder.getId()) {
            // 跳转到订单列表
            Intent orderIntent = new Intent(this, QjOrderListActivity.class);
            orderIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(orderIntent);
            QjUserPayStatisticHelper.huafeiPaidFailureClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == binding.rlWeixin.getId()) {
            // The selection only matters when the retry button is pressed.
            binding.ivWeixin.setSelected(true);
            binding.ivAlipay.setSelected(false);
        } else if (id == binding.rlAlipay.getId()) {
            binding.ivWeixin.setSelected(false);
            binding.ivAlipay.setSelected(true);
        }
    }


    /**
     * Delivered on the main thread once initView has registered this page. Any end event closes
     * it, including the one posted by its own pay callback.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onPaidCardPayEndEvent(QjPaidCardPayEndEvent bean) {
        finish();
    }


    @Override
    public void onResume() {
        // The show statistic is sent on every resume, so returning from the pay dialog or the
        // order list counts again.
        super.onResume();

        if (null != mPayExtraBean && !TextUtils.isEmpty(mPayExtraBean.getGiftName())) {
            // 根据是否有礼品名称区分上报
            QjUserPayStatisticHelper.huafeiPaidFailureShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            QjUserPayStatisticHelper.huafeiPaidFailureShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Both config fetches run on every resume. Neither callback acts here, except that an ad
        // config failure is forwarded to AdInitCallbackDefaults.
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
                // 配置拉取成功时回调
            }

            @Override
            public void onConfigFailed(int errorCode) {
                // 配置拉取失败时回调，errorCode：错误码
            }
        });

        ConfigRequester.getInstance().request(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
                // 广告配置拉取成功
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AdInitCallbackDefaults.onFailed(this, errorCode, errorMsg);
            }
        });
    }
}
