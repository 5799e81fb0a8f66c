/*
 * Payment panel for one chosen price item, phone number and optional coupon. The caller fills it
 * with setData; tapping the WeChat or Alipay row checks the network, records the pay type, then
 * either opens login or calls optionPay. optionPay asks PayManager for an order, and
 * mOrderCallback launches the matching payment for the result. While the view is attached,
 * EventBus delivers a login event that can resume payment and a pay event that reports the
 * outcome. setData must run before a pay tap, since optionPay does nothing without a price bean.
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
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.core.pay.bean.QjPhoneCouponBean;
import com.module.core.user.activity.QjLoginActivity;
import com.module.core.user.databinding.QjLayoutPhonePayPayBinding;
import com.service.user.QjUserService;
import com.service.user.bean.QjPayResultBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.bean.QjUserCenter;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ClickGuard;
import unnamed.PayLauncher;
import unnamed.MainFeatureHelper;
import unnamed.ServiceLocator;
import unnamed.OrderCallback;
import unnamed.NumberFormatUtils;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.PayViewCallback;
import unnamed.PayManager;

/**
 * desc   : 支付 view
 */
public class QjPhonePayPayView extends RelativeLayout implements LifecycleObserver, View.OnClickListener {

    private QjLayoutPhonePayPayBinding binding;
    public QjPhoneCouponBean mCouponBean;
    private QjPriceBean mPriceBean;
    /**
     * Goods id copied from the bean in setData and passed to the order-submit statistics.
     */
    private int goods_id = 0;
    public ComponentActivity mActivity;
    private PayViewCallback callback;
    private String phoneNumber;
    /**
     * Starts as a decoded default and is overwritten on each pay-row tap, before login or payment
     * begins.
     */
    private String mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});

    public QjPhonePayPayView(ComponentActivity activity, PayViewCallback callback) {
        super(activity);
        this.mActivity = activity;
        this.callback = callback;
        // Inflates the layout straight into this RelativeLayout, so the binding's views become its
        // children.
        binding = QjLayoutPhonePayPayBinding.inflate(LayoutInflater.from(activity), this, true);
        activity.getLifecycle().addObserver(this);
        initListener();
        // Feature flags hide the WeChat or Alipay row; a hidden row cannot be tapped, so that pay
        // type is never chosen.
        if (!MainFeatureHelper.getInstance().isWxPayEnabled()) {
            binding.payWxpayRlyt.setVisibility(GONE);
        }
        if (!MainFeatureHelper.getInstance().isAlipayEnabled()) {
            binding.payAlipayRlyt.setVisibility(GONE);
        }
    }

    private void initListener() {
        binding.payClose.setOnClickListener(this);
        binding.payWxpayRlyt.setOnClickListener(this);
        binding.payAlipayRlyt.setOnClickListener(this);
        // The root view gets a listener but no branch in onClick matches its id, so taps on it
        // only pass through tracking and the fast-click guard.
        binding.payRootview.setOnClickListener(this);
    }

    /**
     * Click statistics are only sent once setData has provided a price bean.
     */
    private void statisticClick(String tag) {
        if (null != mPriceBean) {
            QjStatisticHelper.hfPaidPopupClick(mPriceBean.price, tag);
        }
    }

    public void addShowStatistic() {
        if (null != mPriceBean) {
            QjStatisticHelper.hfPaidPopupShow(mPriceBean.price);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach means the subscriber methods below
        // only receive events while the view is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Rapid repeat taps are dropped before any branch runs, so a double tap cannot start two
        // payments.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == binding.payClose.getId()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            statisticClick(tag);
            if (null != callback) {
                callback.onClose();
            }
        } else if (id == binding.payWxpayRlyt.getId()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            statisticClick(tag);
            if (!TsNetworkUtils.isNetworkAvailable(mActivity)) {
                String tips = mActivity.getResources().getString(R.string.toast_no_net_tips);
                ToastUtils.showCenteredToast(tips);
                return;
            }
            // The pay type is stored before the login check, so a payment resumed after login uses
            // the row the user tapped.
            mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!QjUserCenter.getInstance().isLogin()) {
                // This source string goes to the login screen; onOsLoginEvent compares the event's
                // source with a decoded constant to decide whether to resume payment.
                String from = StringDecoder.decode(new byte[]{}, new byte[]{});
                startLoginActivity(mActivity, from);
            } else {
                optionPay();
            }
        } else if (id == binding.payAlipayRlyt.getId()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            statisticClick(tag);
            if (!TsNetworkUtils.isNetworkAvailable(mActivity)) {
                String tips = mActivity.getResources().getString(R.string.toast_no_net_tips);
                ToastUtils.showCenteredToast(tips);
                return;
            }
            mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!QjUserCenter.getInstance().isLogin()) {
                String from = StringDecoder.decode(new byte[]{}, new byte[]{});
                startLoginActivity(mActivity, from);
            } else {
                optionPay();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsLoginEvent(QjLoginEvent event) {
        // Only a successful login whose source matches the decoded constant calls optionPay.
        if (event.flag) {
            String wxPay = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (wxPay.equals(event.fromSource)) {
                optionPay();
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsPayEvent(QjPayEvent event) {
        if (event.flag) {
            // A successful payment is acted on only while the panel is visible; a failed one shows
            // a toast whatever the visibility.
            if (getVisibility() == View.VISIBLE) {
                if (null != callback) {
                    callback.onPaySuccess();
                }
                String topic = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
                Log.e(topic, tip);
                // The user service may be absent, in which case the message center is not opened.
                QjUserService service = ServiceLocator.getInstance().getService(QjUserService.class);
                if (null != service) {
                    service.openMessageCenter(mActivity);
                }
            }
        } else {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            ToastUtils.showCenteredToast(str);
        }
    }

    /**
     * Handles the order result: null is ignored, an invalid phone hides the panel, and otherwise
     * isAlipay picks Alipay or WeChat, with msg passed as the payment payload.
     */
    private OrderCallback mOrderCallback = new OrderCallback() {
        @Override
        public void onOrderResult(QjPayResultBean resultBean) {
            if (resultBean == null) {
                return;
            }

            if (resultBean.isInvalidPhone()) {
                ToastUtils.showShortToast(getResources().getString(R.string.paycenter_invalid_phone_tips));
                setVisibility(View.GONE);
                return;
            }

            if (resultBean.isAlipay()) {
                String tips = resultBean.msg;
                PayLauncher.payAlipay(mActivity, tips, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String result) {
                        // Reads mPriceBean at the time the payment result arrives, so a later
                        // setData changes the price that is reported.
                        QjStatisticHelper.hfgoodsOrderSubmit(result, goods_id, mPriceBean.price,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                String tips = resultBean.msg;
                PayLauncher.payWechat(mActivity, tips, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String result) {
                        QjStatisticHelper.hfgoodsOrderSubmit(result, goods_id, mPriceBean.price,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    };

    public void optionPay() {
        if (mPriceBean != null) {
            // Without a coupon, an empty coupon number is sent; the phone number is the one given
            // to setData.
            PayManager.payWithCoupon(mPayType, mPriceBean.id, mPriceBean.commodityInfoId, phoneNumber, 1, mOrderCallback, mCouponBean != null ? mCouponBean.getCouponNo() : "", "");
        }
    }

    /**
     * bean must be non-null, because goodsId and price are read from it without a check.
     */
    public void setData(QjPriceBean bean, String mobile, QjPhoneCouponBean couponBean) {
        mPriceBean = bean;
        mCouponBean = couponBean;
        goods_id = bean.goodsId;
        phoneNumber = mobile;
        // Stays 0 if bean.price is not a number, so the real price then becomes 0 or the negative
        // coupon value.
        float price1 = 0.00f;
        try {
            price1 = Float.parseFloat(bean.price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvPrice.setText(NumberFormatUtils.formatStringDecimal(bean.price)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (couponBean != null) {
            binding.tvDiscounts.setText(NumberFormatUtils.formatDecimal(couponBean.getPrice())
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Real price is the list price minus the coupon; for example, a price of "30" with a
            // coupon of 5 gives 25 before formatting.
            binding.tvRealPrice.setText(NumberFormatUtils.formatDecimal(price1 - couponBean.getPrice()));
        } else {
            binding.tvDiscounts.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.tvRealPrice.setText(NumberFormatUtils.formatDecimal(price1));
        }
        // The title uses parseIntSafe on the same price, unlike the decimal formatting used for
        // the other labels.
        binding.payTitle.setText(NumberFormatUtils.parseIntSafe(bean.price)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Puts the source under a decoded key in the extras so the login screen can pass it back with
     * its login event.
     */
    public void startLoginActivity(Context context, String fromSource) {
        Intent intent = new Intent(context, QjLoginActivity.class);
        Bundle extras = new Bundle();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        extras.putString(key, fromSource);
        intent.putExtras(extras);
        context.startActivity(intent);
    }
}
