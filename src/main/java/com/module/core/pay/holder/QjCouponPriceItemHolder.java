/*
 * Shows one price option in a list: a limited-time badge image, a sell-out state, the original
 * price and a computed ticket price. bindData stores the bean that onClick later reads, so a click
 * acts on whatever was bound last. The selected flag drives both the frame margin and the price
 * text. A tap on the root goes to the PriceClickCallback only for some sellOut states.
 */
package com.module.core.pay.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.module.core.user.databinding.QjLayoutItemConponPriceBinding;
import com.service.user.bean.QjCouponBean;
import com.service.user.bean.QjPriceBean;
import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.PriceClickCallback;
import unnamed.StringDecoder;

public class QjCouponPriceItemHolder extends CommItemHolder<QjPriceBean> implements View.OnClickListener {
    private QjLayoutItemConponPriceBinding mBinding;
    private QjPriceBean mPriceBean;
    private PriceClickCallback mCallback;

    public QjCouponPriceItemHolder(QjLayoutItemConponPriceBinding binding, PriceClickCallback callback) {
        super(binding.getRoot());
        mBinding = binding;
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // Runs for every click, before any of the checks below.
        Tracker.onClick(v);
        // Only root taps count, and only after a bean has been bound and a callback given.
        if (v.getId() == mBinding.getRoot().getId() && mPriceBean != null && mCallback != null) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
                mCallback.onPriceClick(mPriceBean);
            } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
                mCallback.onPriceClick(mPriceBean);
            }
        }
    }

    @Override
    public void bindData(QjPriceBean rawData, List<Object> payloads) {
        super.bindData(rawData, payloads);
        if (rawData == null) {
            return;
        }
        mPriceBean = rawData;
        if (!TextUtils.isEmpty(rawData.limitedTimeTips)) {
            mBinding.payconponPriceItemLimitedTime.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, mBinding.payconponPriceItemLimitedTime, rawData.limitedTimeTips);
        } else {
            mBinding.payconponPriceItemLimitedTime.setVisibility(View.GONE);
        }
        mBinding.payconponPriceItemDescription.setVisibility(View.VISIBLE);
        // When sellOut equals this decoded value the whole block is skipped. The description stays
        // visible, and text and enabled states are kept from any earlier bind of this recycled
        // view.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
            boolean isEnable = false;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
                isEnable = true;
                mBinding.payconponPriceItemDescription.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
                isEnable = false;
                mBinding.payconponPriceItemDescription.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
                isEnable = true;
                mBinding.payconponPriceItemDescription.setText("");
                mBinding.payconponPriceItemDescription.setVisibility(View.GONE);
            } else {
                isEnable = true;
                mBinding.payconponPriceItemDescription.setVisibility(View.GONE);
            }
            mBinding.payconponPriceItemDescription.setEnabled(isEnable);
            mBinding.payconponPriceItemTicketPrice.setEnabled(isEnable);
            mBinding.payconponPriceItemPriceTips.setEnabled(isEnable);
            mBinding.payconponPriceItemPrice.setEnabled(isEnable);
            mBinding.payconponPriceItemTicketPrice.setEnabled(isEnable);
        }
        // Selected items get a 1dp inset and others a 6dp inset on all sides. The params object is
        // changed in place.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.payconponPriceItemBg.getLayoutParams();
        if (mPriceBean.selected) {
            int margin = DensityUtils.dp2px(mContext, 1.0F);
            layoutParams.setMargins(margin, margin, margin, margin);
        } else {
            int margin = DensityUtils.dp2px(mContext, 6.0F);
            layoutParams.setMargins(margin, margin, margin, margin);
        }
        mBinding.payconponPriceItemRoot.setSelected(mPriceBean.selected);
        mBinding.payconponPriceItemPriceLeft.setVisibility(View.GONE);
        // The original price is truncated, not rounded: "19.9" shows as 19. A null or bad value
        // throws, is caught, and leaves the old text.
        try {
            int commodityPrice = (int) Float.parseFloat(rawData.commodityPrice);
            mBinding.payconponPriceItemPrice.setText(commodityPrice + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String ticketPrice;
            // Selected with a coupon shows price minus coupon price, e.g. 30 and 5 give 25.0, in
            // the decoded format. Without a coupon the decoded format is applied to the bare
            // price.
            if (mPriceBean.selected) {
                float floatPrice = Float.parseFloat(rawData.price);
                QjCouponBean couponBean = mPriceBean.coupon;
                if (couponBean == null) {
                    String x = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), floatPrice);
                    ticketPrice = String.format(getContext().getString(R.string.paycoupon_price_item), x + "");
                } else {
                    float xfloatPrice = Float.parseFloat(couponBean.getPrice());
                    String y = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), floatPrice - xfloatPrice);
                    ticketPrice = String.format(getContext().getString(R.string.paycoupon_price_item_discounts), y + "");
                }
            } else {
                // Unselected items show the whole-number part of the price, e.g. "29.9" gives 29.
                int payconponPriceItemTicketPrice = (int) Float.parseFloat(rawData.price);
                ticketPrice = String.format(getContext().getString(R.string.paycoupon_price_item), payconponPriceItemTicketPrice + "");
            }
            mBinding.payconponPriceItemTicketPrice.setText(ticketPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on each non-null bind. A null bind returns early and leaves the earlier bean and
        // listener in place.
        mBinding.getRoot().setOnClickListener(this);
    }
}
