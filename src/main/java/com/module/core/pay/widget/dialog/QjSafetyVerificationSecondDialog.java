/*
 * Shows the second, centered dialog of the verification flow, reached when the first dialog is
 * closed. It offers the same one-off payment again and displays a description and a tag. Like the
 * first dialog, it observes the activity-scoped QjPayViewModel, requests the commodity list, keeps
 * the first price entry and passes mOrderCallback to PayManager.payOnce. A successful QjPayEvent
 * opens QjSafetyVerificationThirdDialog and reports onPayDone, not onPayNext. Closing this dialog
 * opens no further dialog.
 */
package com.module.core.pay.widget.dialog;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.comm.widget.dialog.BaseCenterDialogLife;
import com.component.statistic.helper.QjRankingStatisticHelper;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.core.vm.QjPayViewModel;
import com.service.user.QjUserService;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayResultBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ClickGuard;
import unnamed.MainFeatureHelper;
import unnamed.OrderCallback;
import unnamed.PayCallback;
import unnamed.PayLauncher;
import unnamed.PayManager;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

/**
 * 选择按钮
 */
public class QjSafetyVerificationSecondDialog extends BaseCenterDialogLife implements View.OnClickListener {

    /**
     * The activity is the dialog context, the lifecycle owner for the observer and the event bus,
     * and the ViewModel scope.
     */
    public ComponentActivity mActivity;
    public QjPayViewModel payViewModel;
    public View vClose; // 关闭按钮
    public TextView tvDescription; // 描述
    public TextView tvTag; // 标签
    public View payAlipayRlyt; // 支付宝支付
    public View payWxpayRlyt; // 微信支付


    /**
     * The same PayCallback instance is handed on to the third dialog on success.
     */
    private PayCallback callback;
    public QjSafetyVerificationSecondDialog(ComponentActivity mActivity, PayCallback callback) {
        super(mActivity, R.layout.qj_layout_safety_verification_second);
        this.mActivity = mActivity;
        this.callback = callback;
        // The subscription lives as long as the activity, so the handler checks isShowing before
        // acting.
        LifecycleEventBusKt.registerEventBusSubscriber(mActivity, this);
        vClose = findViewById(R.id.vClose);
        tvDescription = findViewById(R.id.tvDescription);
        tvTag = findViewById(R.id.tvTag);
        payAlipayRlyt = findViewById(R.id.pay_alipay_rlyt);
        payWxpayRlyt = findViewById(R.id.pay_wxpay_rlyt);
        initListener();
        if (!MainFeatureHelper.getInstance().isWxEnabled()) {
            payWxpayRlyt.setVisibility(View.GONE);
        }
        if (!MainFeatureHelper.getInstance().isAlipayEnabled()) {
            payAlipayRlyt.setVisibility(View.GONE);
        }
        // The ViewModel is shared with the first dialog through the activity scope, so this
        // observer and the first dialog's observer both receive every commodity update.
        payViewModel = new ViewModelProvider(mActivity).get(QjPayViewModel.class);
        payViewModel.getCommodityData().observe(mActivity, this::setData);
        // A fresh request is made even when the first dialog has already loaded the list. setData
        // fills mPriceBean when it arrives.
        payViewModel.commodityList(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //点击外部不可取消
        setCancelable(false);
        // Back and outside taps cannot cancel, so only vClose or a successful payment closes the
        // dialog.
        setCanceledOnTouchOutside(false);
        setTouchOutside(false);

    }

    private void initListener() {
        vClose.setOnClickListener(this);
        payWxpayRlyt.setOnClickListener(this);
        // Unlike the first dialog, no root view listener is set, so only these three views reach
        // onClick.
        payAlipayRlyt.setOnClickListener(this);
    }

    //---------------数据统计相关---------------------
    public String elementContent = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 用于区分 支付宝和微信
    private String mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 商品ID
    private int goods_id = 0;
    /**
     * The show statistic uses elementContent, which is set by its initializer before the
     * constructor body runs.
     */
    @Override
    public void show() {
        QjRankingStatisticHelper.authenticationPopupShow(elementContent);
        super.show();
    }

    private void statisticClick(String elementContent) {
        QjRankingStatisticHelper.authenticationPopupClick(this.elementContent,elementContent);
    }

    //------------弹窗事件监听-------------
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Taps that ClickGuard rejects are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Closing here only dismisses. The flow's callback gets no close or done notice from this
        // path.
        if (v.getId() == vClose.getId()) {//关闭按钮
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dismiss();
        } else if (v.getId() == payWxpayRlyt.getId()) {//微信支付
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When offline, a toast is shown and mPayType keeps its previous value, so no order
            // starts.
            if (!TsNetworkUtils.isNetworkAvailable(mActivity)) {
                ToastUtils.showCenteredToast(mActivity.getResources().getString(R.string.toast_no_net_tips));
                return;
            }
            mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
            optionPay();
        } else if (v.getId() == payAlipayRlyt.getId()) {//支付宝支付
            statisticClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TsNetworkUtils.isNetworkAvailable(mActivity)) {
                ToastUtils.showCenteredToast(mActivity.getResources().getString(R.string.toast_no_net_tips));
                return;
            }
            mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
            optionPay();
        }
    }

    //---------------支付结果监听，---------------------
    // 需要输出下一个页面相关的。
    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsPayEvent(QjPayEvent osPayEvent) {
        // The isShowing check keeps a dismissed but still subscribed instance, such as the first
        // dialog, from opening a second third dialog.
        if (isShowing() && osPayEvent.flag) {
            // 支付成功
            new QjSafetyVerificationThirdDialog(mActivity,callback).show();
            if (callback != null){
                // currentOrderNo comes from the last PayResultCallback and is null if the payment
                // launcher has not reported yet.
                callback.onPayDone(currentOrderNo);
            }

            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing QjUserService skips only the message center step.
            QjUserService qjFoUserService = ServiceLocator.getInstance().get(QjUserService.class);
            if (qjFoUserService != null) {
                qjFoUserService.openMessageCenter(mActivity);
            }
            // Dismiss runs last here, after the third dialog and the message center have been
            // opened.
            dismiss();
        }
    }


    // ----------------支付业务逻辑-------------
    private QjPriceBean mPriceBean;

    //支付
    // 订单号，这里做成员变量吧，因为在其他地方会使用到
    public String currentOrderNo;

    /**
     * A null bean ends the attempt without feedback. isAlipay chooses the launcher, and bean.msg
     * is passed through unchanged.
     */
    private OrderCallback mOrderCallback = new OrderCallback() {
        @Override
        public void onOrderResult(QjPayResultBean bean) {
            if (bean == null) {
                return;
            }
            if (bean.isAlipay()) {
                // 支付宝
                PayLauncher.payAlipay(mActivity, bean.msg, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String orderNo) {
                        // mPriceBean is non-null here, because payOnce is reached only through
                        // optionPay's non-null check.
                        currentOrderNo = orderNo;
                        // 订单提交
                        QjStatisticHelper.hfgoodsOrderSubmit(orderNo, goods_id, mPriceBean.commodityPrice,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                // 微信
                PayLauncher.payWechat(mActivity, bean.msg, new PayLauncher.PayResultCallback() {

                    @Override
                    public void onResult(String orderNo) {
                        currentOrderNo = orderNo;
                        // 订单提交
                        QjStatisticHelper.hfgoodsOrderSubmit(orderNo, goods_id, mPriceBean.commodityPrice,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    };

    /**
     * This needs setData to have run first; otherwise the tap does nothing.
     */
    public void optionPay() {
        if (mPriceBean != null) {
            PayManager.payOnce(mPayType, mPriceBean.id, mPriceBean.commodityInfoId, mOrderCallback);
        }
    }

    // "订单"数据返回
    public void setData(QjCommodityBean dataBean) {
        // A null or empty list leaves the earlier price and texts in place.
        if (dataBean == null || dataBean.commodityPriceList == null || dataBean.commodityPriceList.isEmpty()) {
            return;
        }
        List<QjPriceBean> priceBeans = dataBean.commodityPriceList;
        if (priceBeans != null && !priceBeans.isEmpty()) {
            // With several price beans, only index 0 sets the price, the goods id, the description
            // and the tag.
            QjPriceBean priceBean = priceBeans.get(0);
            mPriceBean = priceBean;
            goods_id = mPriceBean.goodsId;
            // 描述
            tvDescription.setText(Html.fromHtml(priceBean.description));
            // The tag is rendered as HTML in the same way as the description.
            tvTag.setText(Html.fromHtml(priceBean.tag));

        }
    }

}
