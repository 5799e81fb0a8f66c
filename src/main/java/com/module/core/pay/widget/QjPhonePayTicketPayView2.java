/*
 * Shows a ticket purchase panel with a price, a cover image, a countdown and WeChat and Alipay pay
 * rows, and runs the purchase from a row tap to the reported result. setData stores the price and
 * commodity beans, fills the views and starts the countdown once. A pay-row tap checks the network
 * and login, then optionPay asks PayManager for an order. mOrderCallback launches Alipay or WeChat
 * with request code 5. While the view is attached, EventBus delivers the login and pay events that
 * resume payment or report the outcome to TicketPayCallback.
 */
package com.module.core.pay.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleObserver;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.EndTimeBean;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.core.user.activity.QjLoginActivity;
import com.module.core.user.databinding.QjLayoutPhonePayTicketPay2Binding;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayResultBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.bean.QjUserCenter;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AppConfig2;
import unnamed.ClickGuard;
import unnamed.CountDownTimer2;
import unnamed.EndTimeFormatter;
import unnamed.ImageLoader;
import unnamed.MainFeatureHelper;
import unnamed.NumberFormatUtils;
import unnamed.OrderCallback;
import unnamed.PayLauncher;
import unnamed.PayManager;
import unnamed.TicketPayCallback;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

/**
 * Acts as the click listener for its own rows and as an EventBus subscriber; the constructor also
 * adds it as an observer of the host activity's lifecycle.
 */
public class QjPhonePayTicketPayView2 extends RelativeLayout implements LifecycleObserver, View.OnClickListener {

    private QjLayoutPhonePayTicketPay2Binding binding;

    private TicketPayCallback callback;

    private QjPriceBean mPriceBean;
    private QjCommodityBean mCommodityBeanTicket;

    /**
     * Copied from the commodity id in setData and sent with the order-submit statistics; stays 0
     * until setData succeeds.
     */
    private int goods_id = 0;

    /**
     * Despite the name, holds the countdown deadline in epoch milliseconds, not a start time.
     */
    public long startTime = 0;// 倒计时结束时间
    /**
     * Keeps later setData calls from moving the deadline or starting the timer a second time.
     */
    private boolean timeInit;//是否初始化了倒计时

    public ComponentActivity mActivity;
    /**
     * Set by the pay-row click just before ordering, so a payment resumed after login uses the
     * method chosen before the login screen opened.
     */
    private String mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created in the constructor, started by the first setData and cancelled in
     * onDetachedFromWindow.
     */
    private CountDownTimer2 mTimerHelper;

    public QjPhonePayTicketPayView2(ComponentActivity activity, TicketPayCallback callBack) {
        super(activity);
        mActivity = activity;
        this.callback = callBack;

        binding = QjLayoutPhonePayTicketPay2Binding.inflate(LayoutInflater.from(activity), this, true);

        // Observer registration lasts as long as the activity's lifecycle, independent of attach
        // and detach.
        activity.getLifecycle().addObserver(this);

        initListener();

        // GONE removes a disabled payment row from the layout, so its click branch cannot be
        // reached.
        if (!MainFeatureHelper.getInstance().isWxPayEnabled()) {
            binding.payWxpayRlyt.setVisibility(GONE);
        }
        if (!MainFeatureHelper.getInstance().isAlipayEnabled()) {
            binding.payAlipayRlyt.setVisibility(GONE);
        }
        //倒计时
        mTimerHelper = new CountDownTimer2("");
    }

    /***
     * 倒计时
     */
    private void countDown() {
        long currentTime = System.currentTimeMillis();

        // Remaining time is recomputed from the wall clock on every tick rather than counted down,
        // so skipped ticks cause no drift.
        long endTimeLeft = (startTime - currentTime);//剩余时间
        if (endTimeLeft > 0) {
            // Integer division drops the sub-second part: 61,500 ms left gives 61 to
            // formatDuration.
            EndTimeBean endTimeBean = EndTimeFormatter.formatDuration(endTimeLeft / 1000);
            binding.paycouponEndtimeMinute.setText(endTimeBean.minutes);
            binding.paycouponEndtimeSecond.setText(endTimeBean.second);
            binding.paycouponEndtimeMillisecond.setText(endTimeBean.millisecond);
        } else {
            // Once the deadline has passed, every tick writes the same fixed text into all three
            // fields; the timer itself keeps running.
            binding.paycouponEndtimeMinute.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.paycouponEndtimeSecond.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.paycouponEndtimeMillisecond.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initListener() {
        binding.payClose.setOnClickListener(this);
        binding.payWxpayRlyt.setOnClickListener(this);
        binding.payAlipayRlyt.setOnClickListener(this);

        // No onClick branch matches the root view's id, so a tap on it does only tracking, but the
        // listener makes the root clickable and keeps touches from reaching views behind the
        // panel.
        binding.payRootview.setOnClickListener(this);
    }


    /**
     * Does nothing before setData. vipSource starts as one of two values chosen by commodityType;
     * the first matching commodityType or commodityType and subType pair in the chain below then
     * overrides it, and the result is sent with the click action.
     */
    private void statisticClick(String action) {
        if (mPriceBean == null || mCommodityBeanTicket == null) {
            return;
        }
        String vipSource = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)) {
            vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
            vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
            vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
            vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
            vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        QjStatisticHelper.hfcouponPaidPopupClick(vipSource, action);
    }


    /**
     * Uses the same source mapping as statisticClick but records a display event; the caller
     * decides when the panel counts as shown, and the call is a no-op before setData.
     */
    public void addShowStatistic() {
        if (mPriceBean == null || mCommodityBeanTicket == null) {
            return;
        }
        String vipSource = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)) {
            vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
            vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
            vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
            vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
            vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        QjStatisticHelper.hfcouponPaidPopupShow(vipSource);
    }


    /**
     * Reads mCommodityBeanTicket without a null check, so it depends on setData: optionPay places
     * an order only once mPriceBean is set, and setData sets both beans together. A null result is
     * ignored.
     */
    private OrderCallback mOrderCallback = new OrderCallback() {
        @Override
        public void onOrderResult(QjPayResultBean result) {
            String vipSource = null;
            if (result == null) {
                return;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)) {
                vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});

            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
                vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});

            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
                vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});

            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
                vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});

            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.commodityType)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mCommodityBeanTicket.subType)) {
                vipSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // vipSource is reassigned above and so cannot be captured by the inner callbacks; this
            // copy can. It stays null when no branch matches.
            String payVipSource = vipSource;

            if (result.isAlipay()) {
                // result.msg is the payment payload from the order. Request code 5 is the value
                // onOsPayEvent filters on, so both launchers must keep passing it.
                PayLauncher.startAlipayPay(mActivity, result.msg, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String resultStatus) {
                        QjStatisticHelper.hfTicketOrderSubmit(resultStatus, goods_id, payVipSource, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, 5);
            } else {

                PayLauncher.parseAndPayWechat(mActivity, result.msg, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String resultStatus) {
                        QjStatisticHelper.hfTicketOrderSubmit(resultStatus, goods_id, payVipSource, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, 5);
            }
        }
    };


    public QjCommodityBean getCommodityBeanTicket() {
        return mCommodityBeanTicket;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach limits event delivery to the attached
        // period; login or pay events posted while detached are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Rapid repeat taps are dropped before any branch runs, so a double tap cannot place two
        // orders.
        if (ClickGuard.isFastClick()) return;
        int id = view.getId();
        if (id == binding.payClose.getId()) {
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onClose();
            }
        } else if (id == binding.payWxpayRlyt.getId()) {
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Without a network the method returns before mPayType changes, so an earlier choice
            // stays in effect.
            if (!TsNetworkUtils.isNetworkConnected(mActivity)) {
                ToastUtils.showCenteredToast(mActivity.getResources().getString(R.string.toast_no_net_tips));
                return;
            }
            mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
            // When not logged in, the order is deferred: the login screen opens, and
            // onOsLoginEvent calls optionPay after a successful login.
            if (!QjUserCenter.getInstance().isLogin()) {

                startLoginActivity(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                optionPay();
            }
        } else if (id == binding.payAlipayRlyt.getId()) {
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TsNetworkUtils.isNetworkConnected(mActivity)) {
                ToastUtils.showCenteredToast(mActivity.getResources().getString(R.string.toast_no_net_tips));
                return;
            }
            mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!QjUserCenter.getInstance().isLogin()) {
                startLoginActivity(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                optionPay();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);

        // Reattaching does not restart the timer, since only setData starts it and timeInit is
        // already true.
        mTimerHelper.cancel();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsLoginEvent(QjLoginEvent event) {
        // Only a successful login whose fromSource equals this fixed string resumes payment;
        // logins started elsewhere are ignored.
        if (event.flag && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event.fromSource)) {
            optionPay();
        }
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsPayEvent(QjPayEvent event) {
        // Filters on the request code passed to PayLauncher, so results of other payment flows in
        // the app are ignored.
        if (event.payRequestCode == 5) {
            if (event.flag) {
                // onPaySuccess fires only while the panel is visible; onPayResult below fires for
                // success and failure alike, always with a null third argument.
                if (getVisibility() == VISIBLE) {
                    if (callback != null) {
                        callback.onPaySuccess(mPriceBean, mCommodityBeanTicket);
                    }
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                ToastUtils.showCenteredToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (callback != null) {
                callback.onPayResult(event, mPriceBean, null);
            }
        }
    }


    /**
     * No-op until setData has set mPriceBean; it orders with whatever mPayType the last pay-row
     * click stored.
     */
    public void optionPay() {
        if (mPriceBean != null) {
            PayManager.payOnce(mPayType, mPriceBean.id
                    , mPriceBean.commodityInfoId, mOrderCallback);
        }
    }


    /**
     * A null priceBean makes the whole call a no-op. commodityBean must be non-null, because its
     * id is read right away.
     */
    public void setData(QjPriceBean priceBean, QjCommodityBean commodityBean) {
        if (priceBean != null) {
            this.mPriceBean = priceBean;
            this.mCommodityBeanTicket = commodityBean;
            this.goods_id = commodityBean.id;

            binding.tvPrice.setText(NumberFormatUtils.formatStringPrecise(priceBean.price));
            // The commodity price uses a different formatter than the main price and is prefixed
            // with a fixed string.
            binding.tvCommodityPrice.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + NumberFormatUtils.formatStringDecimal(priceBean.commodityPrice));
            binding.tvDescription.setText(mCommodityBeanTicket.commodityTitle);

            ImageLoader.loadImage(mActivity, binding.ivCommodityCoverUrl, commodityBean.commodityDetailUrl);

            if (!timeInit) {
                timeInit = true;
                // The deadline is fixed at the first data load, for example now plus a 600,000 ms
                // cache duration gives a ten-minute countdown.
                startTime = System.currentTimeMillis() + AppConfig2.getAppCacheDurationMillis();

                // The tick handler ignores the timer's own remaining time and redraws from
                // startTime.
                mTimerHelper.start(100000, 10L, mCountDownCallback);
            }
        }
    }


    /**
     * onComplete is empty, so once the timer finishes the fields keep whatever the last tick
     * wrote.
     */
    private CountDownTimer2.TickListener mCountDownCallback = new CountDownTimer2.TickListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            countDown();
        }

        @Override
        public void onComplete(String options) {

        }
    };

    /**
     * The page source goes into the intent extras so the login screen can report where it was
     * opened from; onOsLoginEvent later checks fromSource against a fixed string.
     */
    public void startLoginActivity(Context activity, String pageSource) {
        Intent intent = new Intent(activity, QjLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSource);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
