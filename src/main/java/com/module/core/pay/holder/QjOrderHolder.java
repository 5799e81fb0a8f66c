/*
 * Binds one row of the user's order list and decides what the row's single action button does.
 * bindData fills title, cover, price, pay type, status badge, card background and pay time from
 * the item's orderBean. It then styles the action button using isNeedAddress and
 * isNeedShowExpress. The click handler checks the same two rules again, in the same order, so the
 * button's action matches its look. Clicks go to the OrderActionCallback given in the constructor,
 * or, for paying again, to the QjUserService found through ServiceLocator, after which the
 * callback is asked to reload.
 */
package com.module.core.pay.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.module.core.pay.bean.QjOrderBean;
import com.module.core.pay.bean.QjOrderItemBean;
import com.module.core.user.databinding.QjItemUserOrderBinding;
import com.service.user.QjUserService;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.event.Qj29PayEndEvent;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.ImageLoader;
import unnamed.MainFeatureHelper;
import unnamed.OrderActionCallback;
import unnamed.PayCallback;
import unnamed.PayCallback2;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.AppConfig;
import unnamed.ToastUtils;
import unnamed.DateFormatUtil;

public class QjOrderHolder extends CommItemHolder<QjOrderItemBean> {

    private QjItemUserOrderBinding mBinding;

    /**
     * Receives the row's actions; it may be null, so each use is guarded.
     */
    private OrderActionCallback mCallback;

    /**
     * Looked up once in the constructor through the base holder's mContext and reused by every
     * copy click.
     */
    private ClipboardManager clipboardManager;

    public QjOrderHolder(QjItemUserOrderBinding binding, OrderActionCallback callback) {
        super(binding.getRoot());
        mBinding = binding;
        mCallback = callback;
        clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * True only for a FLAG2 order whose type matches the decoded constant and whose address is
     * empty. With a non-empty address the same order passes isNeedShowExpress instead, so the two
     * checks never both hold for one order.
     */
    public boolean isNeedAddress(QjOrderBean orderBean) {
        if (!TextUtils.equals(orderBean.getOrderFlag(), QjOrderBean.OrderFlag.FLAG2.s1)) {
            return false;
        }
        if (TextUtils.equals(orderBean.getOrderType(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (TextUtils.isEmpty(orderBean.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same flag and type test as isNeedAddress, but it needs a non-empty address.
     */
    public boolean isNeedShowExpress(QjOrderBean orderBean) {
        if (!TextUtils.equals(orderBean.getOrderFlag(), QjOrderBean.OrderFlag.FLAG2.s1)) {
            return false;
        }
        if (TextUtils.equals(orderBean.getOrderType(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!TextUtils.isEmpty(orderBean.getAddress())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindData(QjOrderItemBean orderItemBean, List<Object> list) {
        super.bindData(orderItemBean, list);
        // A null item or a missing orderBean returns early and leaves the recycled views as the
        // previous bind left them.
        if (orderItemBean == null || orderItemBean.orderBean == null) return;

        mBinding.orderTitle.setText(orderItemBean.orderBean.getCommodityName());

        ImageLoader.load(mContext, mBinding.orderIcon, orderItemBean.orderBean.getCommodityCoverUrl());
        // The pay price is joined to a decoded prefix exactly as returned, with no number
        // formatting.
        mBinding.orderPrice.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + orderItemBean.orderBean.getPayPrice());
        mBinding.orderPayType.setText(orderItemBean.orderBean.getPayTypeString());

        // FLAG0, FLAG1 and FLAG4 share the refund colors. Every other flag, unknown ones included,
        // gets the completed colors, even when the badge is hidden below.
        if (TextUtils.equals(orderItemBean.orderBean.getOrderFlag(), QjOrderBean.OrderFlag.FLAG0.s1)
                || TextUtils.equals(orderItemBean.orderBean.getOrderFlag(), QjOrderBean.OrderFlag.FLAG1.s1)
                || TextUtils.equals(orderItemBean.orderBean.getOrderFlag(), QjOrderBean.OrderFlag.FLAG4.s1)) {
            mBinding.orderFlag.setTextColor(mContext.getResources().getColor(R.color.color_order_refund));
            mBinding.orderFlag.setBackgroundResource(R.drawable.qj_bg_order_flag_refund);
        } else {
            mBinding.orderFlag.setTextColor(mContext.getResources().getColor(R.color.color_order_complete));
            mBinding.orderFlag.setBackgroundResource(R.drawable.qj_bg_order_flag_complete);
        }

        // Hidden at the start of every bind so a recycled row never keeps the button from an
        // earlier order; the FLAG0 branch and the address and express checks below may show it
        // again.
        mBinding.orderPayContinue.setVisibility(View.GONE);
        if (TextUtils.equals(orderItemBean.orderBean.getOrderFlag(), QjOrderBean.OrderFlag.FLAG0.s1)) {
            mBinding.orderFlag.setText(QjOrderBean.OrderFlag.FLAG0.s2);
            mBinding.orderFlag.setVisibility(View.VISIBLE);
            // For a FLAG0 order the button shows when either config switch is on. FLAG0 fails both
            // the address and the express checks, so its click falls through to the pay-again
            // path.
            boolean aoswEnabled = AppConfig.isAoswEnabled();
            boolean aosaEnabled = AppConfig.isAosaEnabled();
            if (aosaEnabled || aoswEnabled) {
                mBinding.orderPayContinue.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(orderItemBean.orderBean.getOrderFlag(), QjOrderBean.OrderFlag.FLAG1.s1)) {
            mBinding.orderFlag.setText(QjOrderBean.OrderFlag.FLAG1.s2);
            mBinding.orderFlag.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderItemBean.orderBean.getOrderFlag(), QjOrderBean.OrderFlag.FLAG2.s1)) {
            mBinding.orderFlag.setText(QjOrderBean.OrderFlag.FLAG2.s2);
            mBinding.orderFlag.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderItemBean.orderBean.getOrderFlag(), QjOrderBean.OrderFlag.FLAG3.s1)) {
            mBinding.orderFlag.setText(QjOrderBean.OrderFlag.FLAG3.s2);
            mBinding.orderFlag.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderItemBean.orderBean.getOrderFlag(), QjOrderBean.OrderFlag.FLAG4.s1)) {
            mBinding.orderFlag.setText(QjOrderBean.OrderFlag.FLAG4.s2);
            mBinding.orderFlag.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderItemBean.orderBean.getOrderFlag(), QjOrderBean.OrderFlag.FLAG5.s1)) {
            mBinding.orderFlag.setText(QjOrderBean.OrderFlag.FLAG5.s2);
            mBinding.orderFlag.setVisibility(View.VISIBLE);
        } else {
            // Flags outside FLAG0 to FLAG5 hide the badge entirely.
            mBinding.orderFlag.setVisibility(View.GONE);
        }

        // The order type picks the card background. Only the first matching type keeps the cover
        // icon visible; an unknown type gets a transparent background and no icon.
        if (TextUtils.equals(orderItemBean.orderBean.getOrderType(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mBinding.tvBg.setBackgroundResource(R.drawable.qjqj_bg_order_map);
            mBinding.orderIcon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderItemBean.orderBean.getOrderType(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mBinding.tvBg.setBackgroundResource(R.drawable.qj_bg_order_phone_pay);
            mBinding.orderIcon.setVisibility(View.GONE);
        } else if (TextUtils.equals(orderItemBean.orderBean.getOrderType(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mBinding.tvBg.setBackgroundResource(R.drawable.qj_bg_order_phone_pay_ticket);
            mBinding.orderIcon.setVisibility(View.GONE);
        } else {
            mBinding.tvBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            mBinding.orderIcon.setVisibility(View.GONE);
        }

        // The address and express checks exclude each other, so at most one of these two blocks
        // restyles the button.
        if (isNeedAddress(orderItemBean.orderBean)) {
            mBinding.orderPayContinue.setVisibility(View.VISIBLE);
            mBinding.orderPayContinue.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBinding.orderPayContinue.setTextColor(mContext.getResources().getColor(R.color.color_order_continue));
            mBinding.orderPayContinue.setBackgroundResource(R.drawable.qj_bg_order_pay_continue);
        }
        if (isNeedShowExpress(orderItemBean.orderBean)) {
            mBinding.orderPayContinue.setVisibility(View.VISIBLE);
            mBinding.orderPayContinue.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBinding.orderPayContinue.setTextColor(mContext.getResources().getColor(R.color.color_order_express));
            mBinding.orderPayContinue.setBackgroundResource(R.drawable.qj_bg_order_express);
        }

        // payTime must be a numeric string for Long.parseLong. A non-numeric value throws and is
        // logged, and the pay-time view keeps its earlier text, just as it does when payTime is
        // empty.
        try {
            String payTime = orderItemBean.orderBean.getPayTime();

            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + payTime);
            if (!TextUtils.isEmpty(payTime)) {
                mBinding.orderPayTime.setText(DateFormatUtil.formatTime(Long.parseLong(payTime),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        mBinding.orderNo.setText(orderItemBean.orderBean.getOrderNo());

        // Copies the order number as shown in the view, trimmed, rather than reading it from the
        // bean again.
        mBinding.orderCopy.setOnClickListener(v -> {
            Tracker.onClick(v);
            ClipData clipData = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    mBinding.orderNo.getText().toString().trim());
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showCenteredToast(mContext.getString(R.string.os_copy_orderNo_tips));
        });
        // The checks run in the same order as the styling above: first open the URL for this order
        // number, then open WeChat, and otherwise start a new payment for the same commodity.
        mBinding.orderPayContinue.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (isNeedAddress(orderItemBean.orderBean)) {
                if (mCallback != null) {
                    mCallback.onOpenUrl(orderItemBean.orderBean.getOrderNo());
                }
            } else if (isNeedShowExpress(orderItemBean.orderBean)) {
                if (mCallback != null) {
                    mCallback.onOpenWeChat();
                }
            } else {
                // When no user service is registered the click does nothing, and onGoodsClick is
                // not called either.
                QjUserService userService = ServiceLocator.getInstance().getService(QjUserService.class);
                if (userService != null) {
                    if (mCallback != null) {
                        mCallback.onGoodsClick();
                    }
                    // The payment extras are rebuilt from the old order's coupon, mobile, gift,
                    // business type and red packet, with the purchase amount fixed at 1.
                    QjPayExtraBean extraBean = new QjPayExtraBean();
                    extraBean.setCouponNo(orderItemBean.orderBean.getCouponNo());
                    extraBean.setPhoneNumber(orderItemBean.orderBean.getMobile());
                    extraBean.setPurchaseAmount(1);
                    extraBean.setGiftName(orderItemBean.orderBean.getGiftName());
                    extraBean.setBussType(orderItemBean.orderBean.getBussType());
                    extraBean.setRedPacket(orderItemBean.orderBean.getRedPacket());

                    // Only the price id and the commodity info id are carried over; no other price
                    // field is set here.
                    QjPriceBean priceBean = new QjPriceBean();
                    priceBean.id = orderItemBean.orderBean.getCommodityPriceId();
                    priceBean.commodityInfoId = orderItemBean.orderBean.getCommodityInfoId();

                    // H5-paid orders are handed off by order number. Otherwise the confirm dialog
                    // needs a ComponentActivity context, and any other kind of context skips
                    // payment without notice.
                    if (orderItemBean.orderBean.checkPayTypeIsH5()) {
                        MainFeatureHelper.getInstance().handleH5Payment(orderItemBean.orderBean.getOrderNo());
                    } else if (mContext instanceof ComponentActivity) {
                        userService.showPayConfirm((ComponentActivity) mContext,
                                orderItemBean.orderBean.getPayType() + "", priceBean, extraBean,
                                456, new PayCallback2() {
                                    @Override
                                    public void onPayEvent(QjPayEvent payEvent) {
                                        // A successful payment posts an end event and opens the
                                        // message center. The callback reloads the list whether or
                                        // not the payment succeeded.
                                        if (payEvent.flag) {
                                            EventBus.getDefault().post(new Qj29PayEndEvent());
                                            userService.openMessageCenter(mContext);
                                        }

                                        if (mCallback != null) {
                                            mCallback.onReload();
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }
}
