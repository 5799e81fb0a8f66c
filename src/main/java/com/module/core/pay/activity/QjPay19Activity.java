/*
 * Coupon payment page that fills the QjBaseCouponActivity hooks with its own banner, tips image,
 * commodity type, slot id and statistics. On each resume it reports the page view, fetches config
 * and reloads the commodity through requestData after the ad config request ends, whether it
 * succeeded or failed. requestData fetches the commodity; for one not yet bought, it first asks
 * VipRightsSync for rights and attaches the first coupon before the list refreshes. toFinish can
 * show a retain popup once per instance before the page closes.
 */
package com.module.core.pay.activity;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_res.event.OsNoAdEvent;
import com.comm.common_sdk.event.UpdateAdEvent;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjUserPayStatisticHelper;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjCouponBean;
import com.service.user.bean.QjPriceBean;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdConfigCallback;
import unnamed.AdPrefs;
import unnamed.CommodityCallback;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.MainFeatureHelper;
import unnamed.PayManager;
import unnamed.RetainAdManager;
import unnamed.StringDecoder;
import unnamed.VipRightsSync;

@Route(path = "/paynineteen/user")
public class QjPay19Activity extends QjBaseCouponActivity {

    /**
     * Set only when the retain popup was actually shown, so toFinish never shows it twice on the
     * same instance.
     */
    public boolean hasShowRetainDialog = false;
    /**
     * True between onResume and onPause; updateAd reloads only while this is set.
     */
    public boolean isResume;
    public static String KEY_PAY_PAGE_ACTIVITY = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void initView() {
        super.initView();

        // The counter defaults to 0, so the first visit stores 1.
        int aiCardPageCount = AdPrefs.getInstance().getInt(KEY_PAY_PAGE_ACTIVITY, 0);
        AdPrefs.getInstance().putInt(KEY_PAY_PAGE_ACTIVITY, aiCardPageCount + 1);
    }

    @Override
    public int getCouponYywBackground() {
        return R.mipmap.qj_paycoupon_ninteen_banner;
    }

    @Override
    public int getNowPayTipsId() {
        return R.mipmap.qj_paycoupon_now_pay_nineteen_tips;
    }


    @Override
    public boolean isNineteenCoupon() {
        return true;
    }

    /**
     * Intentionally empty: this page takes no action of its own after a successful payment.
     */
    @Override
    public void paySuccess(QjPriceBean priceBean) {

    }

    @Override
    public void onClickRegulation(Context context) {
        super.onClickRegulation(context);

        MainFeatureHelper.getInstance().showRegulation(this);
    }

    @Override
    public String getCommodityType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCouponYywId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onClickStatistic(String price) {
        super.onClickStatistic(price);
        QjUserPayStatisticHelper.nineteenPageClick(price, mSourceFrom);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onNoAdEvent(OsNoAdEvent event) {
        // Reloads the commodity on a no-ad event even while paused, unlike updateAd.
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();

        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        isResume = true;

        // 放到这里每次进入页面都进行一次统计
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjUserPayStatisticHelper.nineteenPageShow(mSourceFrom);

        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
                // 配置拉取成功时回调
            }

            @Override
            public void onConfigFailed(int errorCode) {
                // 配置拉取失败时回调，errorCode：错误码
            }
        });

        // Both outcomes call requestData, so the commodity loads even when the ad config fails;
        // the config fetch above reloads nothing.
        ConfigRequester.getInstance().request(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
                // 广告配置拉取成功
                requestData();
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                // 广告配置拉取失败
                requestData();
            }
        });
    }

    @Override
    public void requestData() {
        PayManager.fetchCommodity(getCommodityType(), new CommodityCallback() {

            @Override
            public void onCommodityLoaded(QjCommodityBean data) {
                // A null result leaves the current list as it is.
                if (data == null) {
                    return;
                }
                // A bought commodity is shown directly. Otherwise the list refresh waits for the
                // rights query, so any coupon is attached first.
                if (data.isBuy == 1) {
                    onOptionCommodity(data);
                    mAdapter.replace(mList);
                } else {
                    VipRightsSync.fetchRightsStatus(result -> handleCoupons(data, result));
                }
            }

            private void handleCoupons(QjCommodityBean data, List result) {
                onOptionCommodity(data);
                // The coupon is attached only when the result is non-empty and onOptionCommodity
                // left mPriceBean non-null; the first entry is used. The list refreshes in every
                // case.
                if (result != null && !result.isEmpty() && mPriceBean != null) {
                    mPriceBean.coupon = (QjCouponBean) result.get(0);
                }
                mAdapter.replace(mList);
            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(UpdateAdEvent event) {
        // Ignored while paused; the reload in onResume covers the page when it returns.
        if (isResume) {
            requestData();
        }
    }

    @Override
    public void toFinish() {
        // The popup is tried only when a commodity has loaded, is not bought and no popup has been
        // shown yet; in every other case the page closes normally.
        if (mCommodityBean != null) {
            // 未购买且未展示过挽留弹窗时尝试展示挽留弹窗
            if (!hasShowRetainDialog && mCommodityBean.isBuy != 1) {
                // Choosing a gift starts payment on the given channel. Loaded coupon ids go to
                // queryFirstRight with an empty callback. An ad failure closes the page, while a
                // dismissal reloads the data and keeps the page open.
                boolean isShow = RetainAdManager.getInstance().showRetainPopup(mActivity, new RetainAdManager.RetainListener() {
                    @Override
                    public void onGiftSelected(String paymentChannel) {
                        clickPay(paymentChannel);
                    }

                    @Override
                    public void onCouponsLoaded(@NonNull List<String> couponIds) {
                        VipRightsSync.queryFirstRight(haveVip -> {
                        }, couponIds);
                    }

                    @Override
                    public void onAdFailed() {
                        QjPay19Activity.super.toFinish();
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e(this.getClass().getSimpleName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        requestData();
                    }
                });
                // If the popup could not be shown, the page closes at once and the flag stays
                // false, so the next toFinish call tries the popup again.
                if (isShow) hasShowRetainDialog = true;
                else super.toFinish();
            } else {
                super.toFinish();
            }
        } else {
            super.toFinish();
        }
    }
}
