/*
 * Binds one option in a selectable price list and reports taps on the option's root through
 * PriceClickCallback. bindData stores the bean for onClick, then restyles the row by its selected
 * flag: badge images, a bold or normal title, the padding background, font type and size, and a
 * vertical gradient on the price text. setTextViewStyles applies that gradient after the text size
 * is set, because the gradient's height is taken from the size.
 */
package com.module.core.pay.holder;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.module.core.user.databinding.QjLayoutItemPriceBinding;
import com.service.user.bean.QjPriceBean;
import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringDecoder;
import unnamed.PriceClickCallback;

public class QjPriceItemHolder extends CommItemHolder<QjPriceBean> implements View.OnClickListener {

    /**
     * Set on each bind that gets a non-null bean and read by onClick, so a tap reports the most
     * recently bound option.
     */
    private QjPriceBean mPriceBean;
    private QjLayoutItemPriceBinding mBinding;
    private PriceClickCallback mCallback;

    public QjPriceItemHolder(QjLayoutItemPriceBinding layoutItemPriceBinding, PriceClickCallback callback) {
        super(layoutItemPriceBinding.getRoot());
        //取出布局
        mBinding = layoutItemPriceBinding;
        mCallback = callback;
    }

    /**
     * The gradient runs from y=0 to the paint's current text size in pixels, so it must be built
     * after setTextSize. For unselected rows the start and end colors are the same resource, which
     * gives a flat color through the same shader path; invalidate redraws the view with the new
     * shader.
     */
    private void setTextViewStyles(TextView textView, boolean isSelect) {
        //设置渐变文字
        float textSize = textView.getPaint().getTextSize();
        Shader shader;
        //设置渐变View渐变器
        if (isSelect) {
            int colorStart = itemView.getContext().getResources().getColor(R.color.color_pay_price_start_txt);
            int colorEnd = itemView.getContext().getResources().getColor(R.color.color_pay_price_txt);
            shader = new LinearGradient(0, 0, 0, textSize, colorStart, colorEnd, Shader.TileMode.CLAMP);
            textView.getPaint().setShader(shader);
        } else {
            int colorStart = itemView.getContext().getResources().getColor(R.color.app_theme_text_first_level);
            int colorEnd = itemView.getContext().getResources().getColor(R.color.app_theme_text_first_level);
            shader = new LinearGradient(0, 0, 0, textSize, colorStart, colorEnd, Shader.TileMode.CLAMP);
            textView.getPaint().setShader(shader);
        }

        textView.invalidate();
    }

    /**
     * 当前条目被点击触发
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Only taps on the root view count, and only after a bind has stored a bean.
        if (v.getId() == mBinding.priceItemRoot.getId()) {
            if (mPriceBean != null && mCallback != null) {
                mCallback.onPriceClick(mPriceBean);
            }
        }
    }


    @Override
    public void bindData(QjPriceBean bean, List<Object> list) {
        super.bindData(bean, list);
        if (bean == null) return;
        mPriceBean = bean;

        // The save-money badge needs both a non-empty image URL and the selected state; the
        // limited-time badge below needs only its URL.
        if (!TextUtils.isEmpty(bean.saveMoneyTips) && bean.selected) {
            ImageLoader.load(mContext, mBinding.priceItemSaveMoney, bean.saveMoneyTips);
            mBinding.priceItemSaveMoney.setVisibility(View.VISIBLE);
        } else {
            mBinding.priceItemSaveMoney.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.limitedTimeTips)) {
            mBinding.priceItemLimitedTime.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, mBinding.priceItemLimitedTime, bean.limitedTimeTips);
        } else {
            mBinding.priceItemLimitedTime.setVisibility(View.GONE);
        }

        //选中or非选中的背景
        if (bean.selected) {
            // Selected rows use font type 10 at 36dp; unselected rows use 8 at 28dp.
            mBinding.priceItemRoot.setSelected(true);
            //取粗样式
            mBinding.priceItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.priceItemPrice.setBackgroundDrawable(mContext.getResources().
                    getDrawable(R.drawable.qj_bg_price_padding_selected));
            mBinding.priceItemPrice.setFontType(10);
            mBinding.priceItemPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
        } else {
            mBinding.priceItemRoot.setSelected(false);
            //取细样式
            mBinding.priceItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.priceItemPrice.setBackgroundDrawable(mContext.getResources().
                    getDrawable(R.drawable.qj_bg_price_padding_normal));
            mBinding.priceItemPrice.setFontType(8);
            mBinding.priceItemPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        }

        //设置文字的渐变色
        setTextViewStyles(mBinding.priceItemPrice, bean.selected);

        mBinding.priceItemTitle.setText(bean.name);

        try {
            // The cast truncates toward zero instead of rounding: "19.9" shows as 19. A
            // non-numeric or null price throws, is logged, and the price view keeps its earlier
            // text.
            int priceValue = (int) Float.parseFloat(bean.price);
            //设置价格
            mBinding.priceItemPrice.setText("" + priceValue);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The original price and the description each follow a decoded prefix; a null field is
        // shown as the text null by string concatenation.
        mBinding.priceItemCommodityPrice.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.commodityPrice);

        mBinding.priceItemDescription.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.description);

        // The listener is attached again on every bind, and this holder handles the click itself.
        mBinding.priceItemRoot.setOnClickListener(this);
    }

}
