/*
 * A RelativeLayout panel that sells one commodity through WeChat Pay or Alipay. On construction it
 * asks QjPayViewModel for the commodity of the given type, and setData fills the views from the
 * first price entry. Tapping a pay option checks the network and records the pay type, then either
 * opens login or calls optionPay, which passes the price ids and quantity to PayManager. The order
 * result returns through mOrderCallback, which launches the matching pay SDK and stores the order
 * number. EventBus login and pay events, received only while attached to a window, resume payment
 * after login or report success to the AdConfig3 callback.
 */
package com.module.core.pay.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.core.user.activity.QjLoginActivity;
import com.module.core.user.databinding.QjLayoutPayViewBinding;
import com.module.core.vm.QjPayViewModel;
import com.service.user.QjUserService;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayResultBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.bean.QjUserCenter;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ActivityRouter;
import unnamed.AdConfig3;
import unnamed.ClickGuard;
import unnamed.ImageLoader;
import unnamed.MainFeatureHelper;
import unnamed.NumberFormatUtils;
import unnamed.OrderCallback;
import unnamed.PayLauncher;
import unnamed.PayManager;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

public class QjRankingPayView extends RelativeLayout implements LifecycleObserver, View.OnClickListener {

    /**
     * Receives close, pay-type and paid notifications; every use is null-checked, so a null
     * callback only silences them.
     */
    private AdConfig3 callback;
    public ComponentActivity mActivity;
    /**
     * Overwritten on each pay-option click before optionPay reads it, so a payment resumed after
     * login uses the last option tapped.
     */
    private String mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stays null until setData gets a non-empty price list; optionPay does nothing before then, so
     * the order callback can read it without a null check.
     */
    private QjPriceBean mPriceBean;
    /**
     * Quantity: the constructor seeds it, setData pushes it into the amount view, optionPay
     * replaces it with the view's value, and onPaid reports it.
     */
    public int amount = 1;
    private int goods_id = 0;  //商品id

    /**
     * Set by the pay SDK result callbacks and read one second after a success event, so it is null
     * if that event arrives before any SDK result.
     */
    public String currentOrderNo;

    public QjPayViewModel payViewModel;

    private QjLayoutPayViewBinding binding;
    /**
     * Only reaches PayManager through optionPay, which has already confirmed mPriceBean is
     * non-null.
     */
    private OrderCallback mOrderCallback = new OrderCallback() {


        @Override
        public void onOrderResult(QjPayResultBean data) {
            if (data == null) {
                return;
            }

            // An invalid phone hides the whole panel and starts no payment; the hidden panel then
            // also ignores later login and success events.
            if (data.isInvalidPhone()) {
                ToastUtils.showShortToast(getResources().getString(R.string.paycenter_invalid_phone_tips));
                QjRankingPayView.this.setVisibility(GONE);
                return;
            }

            // Any result not flagged as Alipay goes to WeChat; data.msg is handed to the SDK
            // unchanged.
            if (data.isAlipay()) {
                PayLauncher.payAlipay(mActivity, data.msg, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String orderNo) {
                        currentOrderNo = orderNo;
                        QjStatisticHelper.hfgoodsOrderSubmit(orderNo, goods_id, mPriceBean.commodityPrice, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

            } else {
                PayLauncher.payWechat(mActivity, data.msg, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String orderNo) {
                        currentOrderNo = orderNo;
                        QjStatisticHelper.hfgoodsOrderSubmit(orderNo, goods_id, mPriceBean.commodityPrice, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    };

    /**
     * The amount argument is only the starting quantity shown when the commodity allows several
     * units.
     */
    public QjRankingPayView(ComponentActivity context, String commodityType, AdConfig3 adConfig3, int amount) {
        super(context);

        mActivity = context;
        callback = adConfig3;

        this.amount = amount;

        // Attaching to this view makes the inflated layout its only content.
        binding = QjLayoutPayViewBinding.inflate(LayoutInflater.from(mActivity), this, true);

        mActivity.getLifecycle().addObserver(this);

        initListener();

        // Options disabled by feature flags are hidden, so their click branches cannot fire.
        if(!MainFeatureHelper.getInstance().isWxPayEnabled())
            binding.payWxpayRlyt.setVisibility(GONE);
        if(!MainFeatureHelper.getInstance().isAlipayEnabled())
            binding.payAlipayRlyt.setVisibility(GONE);

        payViewModel = new ViewModelProvider(mActivity).get(QjPayViewModel.class);
        // Observation is set up before the request so the result reaches setData, and it is bound
        // to the activity's lifecycle.
        payViewModel.getCommodityData().observe(mActivity, this::setData);
        payViewModel.commodityList(commodityType);
    }


    /**
     * All four views share onClick; the root view matches no branch, so its taps stop at the
     * tracker and click guard and do not reach views behind the panel.
     */
    private void initListener() {
        binding.payClose.setOnClickListener(this);
        binding.payWxpayRlyt.setOnClickListener(this);
        binding.payAlipayRlyt.setOnClickListener(this);
        binding.payRootview.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow so events stop once the panel leaves
        // the window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // 防抖
        if (ClickGuard.isBlocked()) { return; }

        int i = v.getId();
        if (i == binding.payClose.getId()) {
            //关闭
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onClose();
            }

        } else if (i == binding.payWxpayRlyt.getId()) {
            //微信支付
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TsNetworkUtils.isNetworkAvailable(mActivity)) {
                if (callback != null) {
                    // The callback is told 1 for WeChat and 2 for Alipay, before the login check.
                    callback.onPayTypeSelected(1);
                }

                mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
                // When logged out, the login screen opens and onOsLoginEvent continues the payment
                // after a successful login.
                if (!QjUserCenter.getInstance().isLogin()) {
                    startLoginActivity(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    optionPay();
                }
            } else {
                ToastUtils.showCenteredToast(mActivity.getResources().getString(R.string.toast_no_net_tips));
            }
        } else if (i == binding.payAlipayRlyt.getId()) {
            //支付宝支付
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (TsNetworkUtils.isNetworkAvailable(mActivity)) {
                if (callback != null) {
                    callback.onPayTypeSelected(2);
                }

                mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (!QjUserCenter.getInstance().isLogin()) {
                    startLoginActivity(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    optionPay();
                }
            } else {
                ToastUtils.showCenteredToast(mActivity.getResources().getString(R.string.toast_no_net_tips));
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsLoginEvent(QjLoginEvent osLoginEvent) {
        // Only a successful login resumes payment, and only while the panel is visible.
        if (osLoginEvent.flag) {
            if (getVisibility() == View.VISIBLE) {
                //登录成功后，继续调起支付
                optionPay();
            }
        }
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsPayEvent(QjPayEvent osPayEvent) {
        // On success while visible, onPaid fires after a 1000 ms delay and the message center
        // opens at once; a failure shows a toast whether or not the panel is visible.
        if (osPayEvent.flag) {
            if (getVisibility() == View.VISIBLE) {



                //支付成功退出界面
                postDelayed(() -> {
                    if (callback != null) {
                        callback.onPaid(amount,currentOrderNo);
                    }
                }, 1000);





                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                QjUserService userService = ServiceLocator.instance().getService(QjUserService.class);
                if (userService != null) {
                    userService.openMessageCenter(mActivity);
                }
            }
        } else {
            //支付回调失败
            ToastUtils.showCenteredToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * Returns silently until commodity data has loaded.
     */
    public void optionPay() {
        if (mPriceBean == null) {
            return;
        }
        // Reads the amount view even when setData hid it, so a single-level commodity uses
        // whatever quantity that view holds.
        amount = binding.amountView.getAmount();
        PayManager.payWithAmount(mPayType, mPriceBean.id, mPriceBean.commodityInfoId, amount, mOrderCallback);
    }



    /**
     * Only the first price entry is used; a null bean or an empty list leaves the previous data
     * and views as they were.
     */
    public void setData(QjCommodityBean bean) {
        if (bean == null) {
            return;
        }
        List<QjPriceBean> commodityPriceList = bean.commodityPriceList;
        if (commodityPriceList == null || commodityPriceList.isEmpty()) {
            return;
        }

        final QjPriceBean priceBean = commodityPriceList.get(0);
        mPriceBean = priceBean;

        goods_id = priceBean.goodsId;

        binding.tvCommodityTitle.setText(bean.commodityTitle);
        binding.tvCommodityName.setText(bean.commodityName);

        // The help icon appears only when a help URL is present and opens it through
        // ActivityRouter with fixed flags.
        if (!TextUtils.isEmpty(bean.commodityHelpUrl)) {
            binding.ivCommodityHelpUrl.setVisibility(VISIBLE);
            binding.ivCommodityHelpUrl.setOnClickListener(v -> {
                Tracker.onClick(v);
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.commodityHelpUrl);
                bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                ActivityRouter.open(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
            });

        } else {
            binding.ivCommodityHelpUrl.setVisibility(GONE);
        }

        // The tag text also controls the limited-time image, which loads at its original size.
        if (!TextUtils.isEmpty(priceBean.tag)) {
            binding.flLimitedTimeTips.setVisibility(VISIBLE);
            ImageLoader.loadWithOptions(mActivity, binding.ivLimitedTimeTips, priceBean.limitedTimeTips, new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL));
            binding.tvTag.setText(Html.fromHtml(priceBean.tag));

        } else {
            binding.flLimitedTimeTips.setVisibility(GONE);
        }



        ImageLoader.load(mActivity, binding.ivCommodityCoverUrl, bean.commodityCoverUrl);
        binding.tvPrice.setText(NumberFormatUtils.formatStringDecimal(priceBean.price));
        binding.tvCommodityPrice.setText(NumberFormatUtils.formatStringDecimal(priceBean.commodityPrice));
        binding.tvDescription.setText(Html.fromHtml(priceBean.description));


        // When the commodity allows multiple units, the quantity stepper is shown and seeded from
        // amount.
        if (bean.byMore == 1) { // 1多级 0 非多级
            binding.amountView.setVisibility(VISIBLE);
            binding.amountView.setAmount(amount);
        } else {
            binding.amountView.setVisibility(GONE);
        }

        // If the price does not parse, dprice stays 0 and the total shows zero for any quantity.
        float dprice = 0f;
        try {
            dprice = Float.parseFloat(priceBean.price);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final double finalPrice = dprice;
        // Total is unit price times quantity; for price "9.9" and quantity 3 it is about 29.7
        // before formatting.
        binding.tvFinalPrice.setText(NumberFormatUtils.formatDecimal(finalPrice * (binding.amountView.getAmount())));
        // Recomputes the total on each stepper change, using the price captured when setData ran.
        binding.amountView.setOnAmountChangeListener(newAmount -> {
            binding.tvFinalPrice.setText(NumberFormatUtils.formatDecimal(finalPrice * newAmount));
        });

    }



    /**
     * Passes code to the login activity in the intent extras.
     */
    public void startLoginActivity(Context context, String code){
        Intent intent = new Intent(context, QjLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void statisticClick(String action) {
    }


}
