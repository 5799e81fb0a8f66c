/*
 * Binds one price bean into a coupon price item and reports taps to a PriceItemCallback. bindData
 * stores the bean and sets the limited-time tip, the sellOut-dependent description and enabled
 * states, the checked border margin and the price texts. It then registers this holder as the
 * root's click listener. onClick reads the stored bean, so a tap does something only after
 * bindData has run with a non-null model. sellOut is compared against decoded constants rather
 * than literals.
 */
package com.pelnovo.weather.helper.ad.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.service.user.bean.QjCouponBean;
import com.service.user.bean.QjPriceBean;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.databinding.LayoutItemConponPriceBinding;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.PriceItemCallback;
import unnamed.StringDecoder;

public class OsCouponPriceItemHolder extends CommItemHolder<QjPriceBean> implements View.OnClickListener {
    private LayoutItemConponPriceBinding mBinding;
    private QjPriceBean mPriceBean;
    private PriceItemCallback mCallback;

    public OsCouponPriceItemHolder(LayoutItemConponPriceBinding binding, PriceItemCallback callback) {
        super(binding.getRoot());
        mBinding = binding;
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Only taps on the root view are handled, and bindData registers the listener only there.
        if (v.getId() != mBinding.getRoot().getId()) return;
        if (mPriceBean == null) return;
        if (mCallback == null) return;
        // The bean is passed on when sellOut matches one decoded state, or when it matches neither
        // of two others. A null sellOut fails every equals check, so it reaches the second branch
        // and is selected.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
            mCallback.onPriceSelected(mPriceBean);
        } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
            mCallback.onPriceSelected(mPriceBean);
        }
    }

    @Override
    public void bindData(QjPriceBean model, List<Object> payloads) {
        super.bindData(model, payloads);
        // A null model leaves the previous bean and views untouched.
        if (model == null) return;
        mPriceBean = model;
        if (!TextUtils.isEmpty(model.limitedTimeTips)) {
            mBinding.payconponPriceItemLimitedTime.setVisibility(View.VISIBLE);
            ImageLoader.showLimitedTimeTip(mContext, mBinding.payconponPriceItemLimitedTime, model.limitedTimeTips);
        } else {
            mBinding.payconponPriceItemLimitedTime.setVisibility(View.GONE);
        }
        mBinding.payconponPriceItemDescription.setVisibility(View.VISIBLE);
        // The description text and enabled states change only when sellOut differs from this
        // decoded value. Otherwise a recycled holder keeps what an earlier bind set.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
            // Views start enabled, and only the second matched state disables them.
            boolean isEnable = true;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
                mBinding.payconponPriceItemDescription.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
                mBinding.payconponPriceItemDescription.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                isEnable = false;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mPriceBean.sellOut)) {
                mBinding.payconponPriceItemDescription.setText("");
                mBinding.payconponPriceItemDescription.setVisibility(View.GONE);
            } else {
                mBinding.payconponPriceItemDescription.setVisibility(View.GONE);
            }
            mBinding.payconponPriceItemDescription.setEnabled(isEnable);
            mBinding.payconponPriceItemTicketPrice.setEnabled(isEnable);
            mBinding.payconponPriceItemPriceTips.setEnabled(isEnable);
            mBinding.payconponPriceItemPrice.setEnabled(isEnable);
            mBinding.payconponPriceItemTicketPrice.setEnabled(isEnable);
        }

        ViewGroup.MarginLayoutParams bgParams = (ViewGroup.MarginLayoutParams) mBinding.payconponPriceItemBg.getLayoutParams();
        // Only isDefault equal to 1 counts as checked. The checked item's background gets a 1 dp
        // inset for its border and others get 6 dp, so unchecked backgrounds sit smaller.
        boolean isChecked = mPriceBean.isDefault == 1;
        if (isChecked) {
            int borderWidth = DensityUtils.dp2px(mContext, 1);
            bgParams.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
        } else {
            int offsetWidth = DensityUtils.dp2px(mContext, 6);
            bgParams.setMargins(offsetWidth, offsetWidth, offsetWidth, offsetWidth);
        }
        mBinding.payconponPriceItemRoot.setSelected(isChecked);
        mBinding.payconponPriceItemPriceLeft.setVisibility(View.GONE);

        try {
            // The commodity price is truncated toward zero, so "19.9" shows as 19. A null or
            // unparsable value leaves the previous text.
            int itemPriceTemp = (int) Float.parseFloat(model.commodityPrice);
            mBinding.payconponPriceItemPrice.setText(itemPriceTemp + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure in either price skips the setText, so the ticket price keeps its old
        // text.
        try {
            String priceText;
            // A checked item formats its price with a decoded pattern, minus the coupon price if
            // there is a coupon, so 30 with a coupon of 5 formats 25. Unchecked items show the
            // truncated whole price.
            if (isChecked) {
                float price = Float.parseFloat(model.price);
                QjCouponBean couponBean = mPriceBean.coupon;
                if (couponBean == null) {
                    String priceFormat = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
                    priceText = String.format(getContext().getString(R.string.paycoupon_price_item), "" + priceFormat);
                } else {
                    float couponPrice = Float.parseFloat(couponBean.getPrice());
                    String priceFormat = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), price - couponPrice);
                    priceText = String.format(getContext().getString(R.string.paycoupon_price_item_discounts), "" + priceFormat);
                }
            } else {
                int itemPriceTemp = (int) Float.parseFloat(model.price);
                priceText = String.format(getContext().getString(R.string.paycoupon_price_item), "" + itemPriceTemp);
            }
            mBinding.payconponPriceItemTicketPrice.setText(priceText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered last, after the bean is stored, so onClick acts on the newly bound model.
        mBinding.getRoot().setOnClickListener(this);
    }
}
