/*
 * Runs the paid-card purchase screen. initView reads whether the screen was opened from the red
 * packet flow, registers with the event bus, and loads the commodity, showing its cover or showing
 * a toast and closing when none arrives. It also wires the WeChat and Alipay rows as an exclusive
 * choice and preselects one from the user service value. startPay opens the user service's pay
 * confirmation for the first price with the chosen pay type. Success posts
 * QjPaidCardPaySuccessEvent, which this screen also receives to open a red packet and finish,
 * while failure opens QjPaidCardPayFailActivity. Back presses show a full-screen interaction ad
 * first.
 */
package com.module.core.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.component.statistic.helper.QjRedPacketStatisticHelper;
import com.module.core.user.databinding.QjActivityPayPaidCardBinding;
import com.service.redpacket.QjRedPacketService;
import com.service.user.QjUserService;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.event.QjPaidCardPayEndEvent;
import com.service.user.event.QjPaidCardPaySuccessEvent;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdInitCallbackDefaults;
import unnamed.AdConfigCallback;
import unnamed.CollectionsUtilKt;
import unnamed.CommodityCallback;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.FullInteractionAdController;
import unnamed.ImageLoader;
import unnamed.AppConfig2;
import unnamed.PayCallback2;
import unnamed.PayManager;
import unnamed.RapidCallGuard;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.ToastUtil;

@Route(path = "/payPaidCard/user")
public class QjPayPaidCardActivity extends BaseBusinessActivity<QjActivityPayPaidCardBinding> {

    /**
     * Extra key for the boolean read in initView.
     */
    public static final String FROM_REDPACKET = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    /**
     * Created with the activity itself and used only by onBackPressed.
     */
    public FullInteractionAdController helper = new FullInteractionAdController(this);
    /**
     * Stays null until the commodity request returns a bean; until then startPay ignores taps.
     */
    public QjCommodityBean commodityBean;
    public boolean fromRedpacket = false;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Bundle.getBoolean returns false for a missing key, so callers that omit the
                // extra count as not coming from red packets.
                fromRedpacket = extras.getBoolean(FROM_REDPACKET);
            }
        }
        // The registration lets onPaidCardPaySuccessEvent below receive events.
        LifecycleEventBusKt.registerEventBus(this);
        binding.ctl.setBarBackgroundColor(R.color.app_theme_transparent).getBackImageView().setImageResource(R.mipmap.common_icon_back_white);
        // The toolbar back button goes through onBackPressed, so it also gets the full-screen ad
        // instead of closing directly.
        binding.ctl.setSpecialLeftFinish(() -> {
            QjRedPacketStatisticHelper.hongbaoPayPageClick(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            onBackPressed();
        });
        PayManager.fetchCommodity(StringDecoder.decrypt(new byte[]{}, new byte[]{}), new CommodityCallback() {
            @Override
            public void onCommodityLoaded(QjCommodityBean bean) {
                // The screen has nothing to pay for without a commodity, so a null bean shows a
                // toast and finishes.
                if (bean != null) {
                    commodityBean = bean;
                    ImageLoader.load(QjPayPaidCardActivity.this, binding.ivBg, bean.commodityCoverUrl);
                } else {
                    ToastUtil.showShort(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    finish();
                }
            }
        });
        binding.rlWeixin.setOnClickListener(v -> {
            Tracker.onClick(v);
            QjRedPacketStatisticHelper.hongbaoPayPageClick(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            // Selection is exclusive, and getCurrentPayType reads only the WeChat row's state.
            binding.rlWeixin.setSelected(true);
            binding.rlAlipay.setSelected(false);
        });
        binding.rlAlipay.setOnClickListener(v -> {
            Tracker.onClick(v);
            QjRedPacketStatisticHelper.hongbaoPayPageClick(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            binding.rlWeixin.setSelected(false);
            binding.rlAlipay.setSelected(true);
        });
        binding.btnPay.setOnClickListener(v -> {
            Tracker.onClick(v);
            QjRedPacketStatisticHelper.hongbaoPayPageClick(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            startPay();
        });

        QjUserService userService = ServiceLocator.getInstance().getService(QjUserService.class);
        if (userService != null) {
            String payType = userService.getUserIdValue(QjPayPaidCardActivity.this);
            // Visibility must be set before the preselection below, because each branch checks it.
            binding.rlWeixin.setVisibility(AppConfig2.isAoswEnabled() ? View.VISIBLE : View.GONE);
            binding.rlAlipay.setVisibility(AppConfig2.isAosaEnabled() ? View.VISIBLE : View.GONE);
            // performClick runs the row's listener, so preselection also logs a click statistic
            // and toggles selection. If payType matches the first constant but WeChat is hidden,
            // the Alipay test runs next; if nothing matches, no row is selected.
            if (TextUtils.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}), payType) && binding.rlWeixin.getVisibility() == View.VISIBLE) {
                binding.rlWeixin.performClick();
            } else if (TextUtils.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}), payType) && binding.rlAlipay.getVisibility() == View.VISIBLE) {
                binding.rlAlipay.performClick();
            }
        }
        QjRedPacketStatisticHelper.hongbaoPayPageShow();
    }

    @Override
    public void onBackPressed() {
        // Clicking the ad starts payment instead of leaving, while closing it or failing to show
        // it finishes the screen.
        helper.showFullInteractionAd(new FullInteractionAdController.AdActionCallback() {
            @Override
            public void onClick() {
                startPay();
            }

            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onFail() {
                finish();
            }
        });
    }

    private void startPay() {
        // Repeated taps in quick succession are dropped here, before any other check.
        if (RapidCallGuard.isRapidCall()) {
            return;
        }
        if (commodityBean == null) {
            return;
        }
        if (commodityBean.commodityPriceList == null) {
            return;
        }
        QjUserService userService = ServiceLocator.getInstance().getService(QjUserService.class);
        if (userService != null) {
            // Only the price at index 0 is paid, so a commodity with several prices always uses
            // the first.
            QjPriceBean bean = CollectionsUtilKt.getOrNullAt(commodityBean.commodityPriceList, 0);
            // A new empty extra bean is created for each attempt; the same instance goes to the
            // confirmation and, on failure, to the fail screen.
            QjPayExtraBean rightsId = new QjPayExtraBean();
            userService.showPayConfirm(this, getCurrentPayType(), bean, rightsId, 2, new PayCallback2() {
                @Override
                public void onPayEvent(QjPayEvent socketData) {
                    // The end event is posted for every outcome, before the success flag is
                    // checked.
                    EventBus.getDefault().post(new QjPaidCardPayEndEvent());
                    if (socketData.flag) {
                        // This screen's own subscriber receives the success event, opens the red
                        // packet when needed, and finishes.
                        EventBus.getDefault().post(new QjPaidCardPaySuccessEvent());
                        // The message center is opened 100 ms later through a post on a view of
                        // this layout, when a user service is registered.
                        binding.ivWeixin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                QjUserService service = ServiceLocator.getInstance().getService(QjUserService.class);
                                if (service != null) {
                                    service.openMessageCenter(QjPayPaidCardActivity.this);
                                }
                            }
                        }, 100);
                    } else {
                        // On failure this screen stays open and starts the fail screen, passing
                        // the price and extra beans under decoded keys.
                        Intent intent = new Intent(QjPayPaidCardActivity.this, QjPaidCardPayFailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean);
                        bundle.putParcelable(StringDecoder.decrypt(new byte[]{}, new byte[]{}), rightsId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Returns the first decoded type only while the WeChat row is selected; otherwise, including
     * when no row is selected, it returns the second.
     */
    private String getCurrentPayType() {
        if (binding.rlWeixin.isSelected()) {
            return StringDecoder.decrypt(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onPaidCardPaySuccessEvent(QjPaidCardPaySuccessEvent event) {
        //非红包入口进入时，打开红包
        if (!fromRedpacket) {
            QjRedPacketService ser = ServiceLocator.getInstance().getService(QjRedPacketService.class);
            if (ser != null) {
                ser.openRedPacket(QjPayPaidCardActivity.this, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // Finishes whether or not a red packet was opened or a red packet service was found.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        ConfigManager2.getInstance().fetchConfig(QjPayPaidCardActivity.this, new ConfigCallback() {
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
                // The failure is forwarded to AdInitCallbackDefaults.onFailed together with this
                // callback, the code and the message.
                AdInitCallbackDefaults.onFailed(this, code, msg);
            }
        });
    }
}
