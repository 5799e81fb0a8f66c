/*
 * Renders the user's coupons as BaseQuickAdapter rows. Each row shows the coupon's whole-number
 * price, its minimum-spend text, its description, a count badge and an end date, plus a button
 * that opens the pay center. The Context given to the second constructor supplies margins and
 * starts the activity.
 */
package com.module.core.pay.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.core.pay.activity.QjPayCenterActivity;
import com.service.user.bean.QjCouponBean;
import com.pelnovo.tianqi.R;

import java.text.SimpleDateFormat;

import unnamed.StringDecoder;
import unnamed.ViewUtilsKt;

public class QjCouponAdapter extends BaseQuickAdapter<QjCouponBean, BaseViewHolder> {

    public Context mContext;

    /**
     * Leaves mContext unset, and convert reads it for dimensions and clicks, so the public field
     * must be assigned before rows are bound.
     */
    public QjCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    public QjCouponAdapter(Context mContext) {
        super(R.layout.qj_item_user_coupon);
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, QjCouponBean item) {
        // The layout position is kept so that the last row can be given a bottom margin.
        int p = helper.getLayoutPosition();
        try {
            // The price string is parsed as a float and truncated toward zero, so "19.9" shows 19.
            // A parse failure jumps to the outer catch, which skips the remaining text, badge,
            // date and click setup, although margins are still applied.
            helper.setText(R.id.tv_price, "" + (int) (Float.parseFloat(item.getPrice())))
                    .setText(R.id.tv_use_price, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + item.getUsePrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setText(R.id.tv_text1, item.getCouponDesc());
            TextView tvCouponNum = helper.getView(R.id.tv_coupon_num);
            try {
                // The badge shows only when the count parses above 1. A non-numeric count is
                // logged and leaves the badge's visibility as the recycled view had it.
                if (Integer.parseInt(item.getCouponNum()) > 1) {
                    tvCouponNum.setVisibility(View.VISIBLE);
                    tvCouponNum.setText(item.getCouponNum() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    tvCouponNum.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without an end time the date text is not set, so tv_text2 keeps whatever it last
            // held.
            if (item.getEndTime() != null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((TextView) helper.getView(R.id.tv_text2)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + dateFormat.format(item.getEndTime()));
            }
            // The click opens the pay center through mContext, with an int extra of 1 set in the
            // bundle.
            helper.getView(R.id.to_use).setOnClickListener(view ->{
                Tracker.onClick(view);
                Intent intent = new Intent(mContext, QjPayCenterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),1);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every row gets 12dp left, top and right margins. The bottom margin is 12dp only when p
        // is the last index, so with 3 coupons only position 2 gets the bottom gap.
        ViewUtilsKt.setMargins2((ViewGroup) helper.getView(R.id.v_parent), mContext.getResources().getDimensionPixelSize(R.dimen.dp_12),
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_12),
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_12),
                p == getData().size() - 1 ? mContext.getResources().getDimensionPixelSize(R.dimen.dp_12) : 0);
    }
}
