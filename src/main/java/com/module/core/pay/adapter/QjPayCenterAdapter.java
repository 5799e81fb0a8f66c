/*
 * Shows pay-center price options as a single-select list with two row types: ordinary price rows
 * (type 0) and a ticket row (type 1), chosen by the bean's isTicket flag. It also holds
 * phoneCouponBean, a coupon list filled from outside. A coupon matches a price option when its use
 * price equals the option's parsed price, and among matches the one with the highest price wins.
 * Price rows show the price less the best held coupon. Each row root carries its position as a tag
 * and the shared click listener, so the listener can tell which option was tapped.
 */
package com.module.core.pay.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.common_res.adapter.SelectAdapter;
import com.module.core.pay.bean.QjPhoneCouponBean;
import com.service.user.bean.QjPriceBean;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;

import unnamed.ImageLoader;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import unnamed.StringDecoder;

public class QjPayCenterAdapter extends SelectAdapter<QjPriceBean, BaseViewHolder> {

    public View.OnClickListener listener;

    public QjPayCenterAdapter(View.OnClickListener listener) {
        super(false);
        this.listener = listener;
        // isTicket true maps to type 1 and false to type 0, and each type is registered with its
        // own layout below.
        setMultiTypeDelegate(new MultiTypeDelegate<QjPriceBean>() {
            @Override
            public int getItemType(QjPriceBean bean) {
                return bean.isTicket ? 1 : 0;
            }
        });
        getMultiTypeDelegate().registerItemType(0, R.layout.qj_layout_paycenter_item_price2)
                .registerItemType(1, R.layout.qj_layout_paycenter_item_99);

    }

    /**
     * The coupons searched by getMaxCoupon and getMaxHoldCoupon. While the list is empty, both
     * return null.
     */
    public ArrayList<QjPhoneCouponBean> phoneCouponBean = new ArrayList<>();

    /**
     * Returns null when no option is selected, otherwise the best held coupon for the selected
     * option.
     */
    public QjPhoneCouponBean getCurrentHoldMaxCoupon() {
        QjPriceBean info = getSelectSingle();
        if (info != null) {
            return getMaxHoldCoupon(info);
        }
        return null;
    }

    /**
     * Returns null when nothing is selected, otherwise the best matching coupon of any receive
     * state.
     */
    public QjPhoneCouponBean getCurrentMaxCoupon() {
        QjPriceBean info = getSelectSingle();
        if (info != null) {
            return getMaxCoupon(info);
        }
        return null;
    }

    /**
     * The option's price is parsed for each coupon, and an unparsable price stays 0, so only
     * coupons with a use price of 0 can match. For price "30" with coupons (use 30, price 5), (use
     * 30, price 8) and (use 50, price 20), the price-8 coupon is returned. Because the comparison
     * is strict, the first of equal-priced coupons is kept.
     */
    public QjPhoneCouponBean getMaxCoupon(QjPriceBean info) {
        QjPhoneCouponBean res = null;
        for (QjPhoneCouponBean bean : phoneCouponBean) {
            float price = 0L;
            try {
                price = Float.parseFloat(info.price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (price == bean.getUsePrice()) {
                // 可用，获取价格最高的
                if (res == null) {
                    res = bean;
                } else {
                    if (res.getPrice() < bean.getPrice()) {
                        res = bean;
                    }
                }
            }
        }
        return res;
    }

    /**
     * This is the same search as getMaxCoupon, limited to coupons whose receive value is 0.
     */
    public QjPhoneCouponBean getMaxHoldCoupon(QjPriceBean info) {
        QjPhoneCouponBean res = null;
        for (QjPhoneCouponBean bean : phoneCouponBean) {
            float price = 0L;
            try {
                price = Float.parseFloat(info.price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (price == bean.getUsePrice() && bean.getReceive() == 0) {
                // 可用，获取价格最高的
                if (res == null) {
                    res = bean;
                } else {
                    if (res.getPrice() < bean.getPrice()) {
                        res = bean;
                    }
                }
            }
        }
        return res;
    }

    /**
     * Returns the first bean flagged isTicket, or null if there is none.
     */
    public QjPriceBean getTicketBean() {
        for (QjPriceBean bean : getData()) {
            if (bean.isTicket) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull QjPriceBean item, boolean isSelected) {
        int p = helper.getLayoutPosition();
        ImageView imgTips = helper.getView(R.id.paycenter_price_item_limited_time);
        // The limited-time image is shown only when limitedTimeTips is non-empty, and it is loaded
        // from that value.
        if (!TextUtils.isEmpty(item.limitedTimeTips)) {
            imgTips.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, imgTips, item.limitedTimeTips);
        } else {
            imgTips.setVisibility(View.GONE);
        }

        if (helper.getItemViewType() == 0) {
            TextView tvDescription = helper.getView(R.id.paycenter_price_item_description);
            TextView tvTicketPrice = helper.getView(R.id.paycenter_price_item_ticket_price);
            View tvPriceTips = helper.getView(R.id.paycenter_price_item_price_tips);
            TextView tvPrice = helper.getView(R.id.paycenter_price_item_price);
            View vPriceLeft = helper.getView(R.id.paycenter_price_item_price_left);


            // When sellOut equals the first decoded constant, the description is hidden. Otherwise
            // the description text depends on which constant sellOut matches, and only the second
            // match sets isAvailable false, which disables the description, ticket price, tips and
            // price views.
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(item.sellOut)) {
                tvDescription.setVisibility(View.GONE);
            } else {
                tvDescription.setVisibility(View.VISIBLE);
                boolean isAvailable = true;
                if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(item.sellOut)) {
                    tvDescription.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    isAvailable = true;
                }  else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(item.sellOut)) {
                    tvDescription.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    isAvailable = false;
                } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(item.sellOut)) {
                    tvDescription.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }


                tvDescription.setEnabled(isAvailable);
                tvTicketPrice.setEnabled(isAvailable);
                tvPriceTips.setEnabled(isAvailable);
                tvPrice.setEnabled(isAvailable);

            }


            // The left price view is always hidden on type 0 rows.
            vPriceLeft.setVisibility(View.GONE);

            // The price is truncated to an int. If parsing fails, price stays 0 and the price text
            // is left unchanged.
            int price = 0;
            try {
                price = (int) Float.parseFloat(item.price);
                tvPrice.setText("" + price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            QjPhoneCouponBean bn = getMaxHoldCoupon(item);
            if (bn != null) {
                // The ticket text is the price minus the best held coupon, truncated. With a price
                // of 30 and a coupon price of 8.5, it shows 21.
                tvTicketPrice.setText(String.format(mContext.getString(R.string.paycenter_price_item_ticket), "" + (int) (price - bn.getPrice())));
            } else {
                tvTicketPrice.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            View vParent1 = helper.getView(R.id.vParent1);
            // The position tag lets the shared listener find the tapped option.
            vParent1.setTag(R.id.position, p);
            vParent1.setOnClickListener(listener);
            // The background follows the selection state passed in by SelectAdapter.
            vParent1.setBackgroundResource(isSelected ? R.drawable.qj_bg_paycenter_price_normal_selected : R.drawable.qj_bg_paycenter_price_normal);
        } else if (helper.getItemViewType() == 1) {
            // The ticket row shows only its title and tag. Its background is not changed by the
            // selection state.
            helper.setText(R.id.tv_center, item.ticketTitle);
            View vParent2 = helper.getView(R.id.vParent2);
            vParent2.setTag(R.id.position, p);
            vParent2.setOnClickListener(listener);
        }
    }
}
