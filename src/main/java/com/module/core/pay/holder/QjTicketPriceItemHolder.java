/*
 * Binds one price option of the pay center list to its row and forwards taps on that row. bindData
 * stores the bean, shows or hides the limited-time image, and picks the description text and
 * enabled state from the bean's sellOut value. It then fills the price labels one way for ticket
 * items and another way for plain commodities. onClick reads the stored bean again: depending on
 * sellOut it either passes the bean to the callback or shows a toast. Clicks do nothing until a
 * non-null bean has been bound.
 */
package com.module.core.pay.holder;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.module.core.user.databinding.QjLayoutPaycenterItemPriceBinding;
import com.service.user.bean.QjPriceBean;
import com.pelnovo.tianqi.R;

import java.text.DecimalFormat;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.PriceClickCallback;

/**
 * The row is both the list item and its own click listener, so one instance serves all taps on its
 * root view.
 */
public class QjTicketPriceItemHolder extends CommItemHolder<QjPriceBean> implements View.OnClickListener {

    /**
     * Generated view binding for the row; every label and image below is reached through it.
     */
    private QjLayoutPaycenterItemPriceBinding mBinding;
    /**
     * Receives the bean when a tap is accepted; may be null, in which case taps are ignored.
     */
    private PriceClickCallback mCallback;
    /**
     * Last non-null bean passed to bindData, read later by onClick.
     */
    private QjPriceBean mPriceBean;

    public QjTicketPriceItemHolder(QjLayoutPaycenterItemPriceBinding binding,
                                   PriceClickCallback callback) {
        // The binding's root becomes the holder's item view, which is why onClick compares against
        // the root's id.
        super(binding.getRoot());
        this.mBinding = binding;
        this.mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // bindData attaches this listener only to the root, so this check matches taps on the row
        // itself.
        if (v.getId() == mBinding.getRoot().getId()) {
            if (mPriceBean != null && mCallback != null) {
                // The first decoded sellOut state forwards the tap straight to the callback.
                String sellOut = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (sellOut.equals(mPriceBean.sellOut)) {
                    mCallback.onPriceClick(mPriceBean);
                    return;
                }
                // The second and third decoded states each show their own decoded message and
                // return without notifying the callback.
                sellOut = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (sellOut.equals(mPriceBean.sellOut)) {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    ToastUtils.showShortToast(str);
                    return;
                }
                sellOut = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (sellOut.equals(mPriceBean.sellOut)) {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    ToastUtils.showShortToast(str);
                    return;
                }
                // Any other sellOut value, including null, also forwards the tap, because equals
                // on a null argument returns false.
                mCallback.onPriceClick(mPriceBean);
            }
        }
    }

    @Override
    public void bindData(QjPriceBean priceBean, List<Object> payloads) {
        super.bindData(priceBean, payloads);

        // A null bean returns before mPriceBean is replaced and before the listener is set, so a
        // reused holder keeps its previous bean.
        if (priceBean == null) {
            return;
        }
        mPriceBean = priceBean;
        // limitedTimeTips is passed to ImageLoader as the image source; an empty or null value
        // hides the image instead.
        if (!TextUtils.isEmpty(mPriceBean.limitedTimeTips)) {
            mBinding.paycenterPriceItemLimitedTime.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, mBinding.paycenterPriceItemLimitedTime, mPriceBean.limitedTimeTips);
        } else {
            mBinding.paycenterPriceItemLimitedTime.setVisibility(View.GONE);
        }
        String sellOut = StringDecoder.decode(new byte[]{}, new byte[]{});
        // This sellOut state hides the description and leaves the enabled flags of the four views
        // as the previous bind left them.
        if (sellOut.equals(mPriceBean.sellOut)) {
            mBinding.paycenterPriceItemDescription.setVisibility(View.GONE);
        } else {
            mBinding.paycenterPriceItemDescription.setVisibility(View.VISIBLE);

            // Shared enabled state for the description, ticket price, price tips and price views
            // set below.
            boolean isSelected;
            sellOut = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (sellOut.equals(mPriceBean.sellOut)) {
                mBinding.paycenterPriceItemDescription.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                isSelected = true;
            } else {
                sellOut = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (sellOut.equals(mPriceBean.sellOut)) {
                    mBinding.paycenterPriceItemDescription.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    isSelected = false;
                } else {
                    // A value that matches none of the earlier states keeps the old description
                    // text but still leaves the views enabled.
                    sellOut = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (sellOut.equals(mPriceBean.sellOut)) {
                        mBinding.paycenterPriceItemDescription.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    isSelected = true;
                }
            }

            mBinding.paycenterPriceItemDescription.setEnabled(isSelected);
            mBinding.paycenterPriceItemTicketPrice.setEnabled(isSelected);
            mBinding.paycenterPriceItemPriceTips.setEnabled(isSelected);
            mBinding.paycenterPriceItemPrice.setEnabled(isSelected);
        }

        // Ticket items mark the root selected, format ticketTitle as a number and show ticketName
        // beside it with the left price view visible.
        if (mPriceBean.isTicket) {
            mBinding.paycenterPriceItemRoot.setSelected(true);
            try {
                // If ticketTitle is not a number, the exception is caught and the price view keeps
                // whatever text it had.
                float price = Float.parseFloat(priceBean.ticketTitle);

                DecimalFormat format = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mBinding.paycenterPriceItemPrice.setText(format.format(price));
            } catch (Exception e) {
                e.printStackTrace();
            }

            mBinding.paycenterPriceItemTicketPrice.setText(priceBean.ticketName);
            mBinding.paycenterPriceItemPriceLeft.setVisibility(View.VISIBLE);
        } else {
            mBinding.paycenterPriceItemRoot.setSelected(false);
            mBinding.paycenterPriceItemPriceLeft.setVisibility(View.GONE);

            try {
                // commodityPrice is truncated, not rounded, to a whole number; for example "19.9"
                // parses to 19.9f and is shown as "19".
                int price = (int) Float.parseFloat(priceBean.commodityPrice);
                mBinding.paycenterPriceItemPrice.setText("" + price);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // price is truncated the same way and inserted into the ticket string resource; a
                // parse failure leaves the old ticket text.
                int price = (int) Float.parseFloat(priceBean.price);
                String tips = String.format(getContext().getString(R.string.paycenter_price_item_ticket), "" + price);
                mBinding.paycenterPriceItemTicketPrice.setText(tips);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listener is set again on every non-null bind.
        mBinding.getRoot().setOnClickListener(this);
    }

}
