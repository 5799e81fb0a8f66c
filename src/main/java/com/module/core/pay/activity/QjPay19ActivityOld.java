/*
 * Configures the older shared coupon payment screen for the nineteen-tier commodity. It supplies
 * the commodity type, coupon id, banner and tip images, and sends regulation clicks and click
 * statistics to nineteen-specific helpers. Each resume marks the page visible, records the page id
 * and a show event, and starts two config requests, and the ad-config reply reloads data whether
 * it succeeds or fails. requestData loads the commodity and, when isBuy is not 1, attaches the
 * first returned coupon to the selected price before refreshing the list. Leaving may first show a
 * retain popup once per screen, unless the commodity is already bought.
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

import unnamed.CommodityCallback;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.AdConfigCallback;
import unnamed.CouponDialogs;
import unnamed.MainFeatureHelper;
import unnamed.Navigator;
import unnamed.PayManager;
import unnamed.RetainAdManager;
import unnamed.RetainListenerHelper;
import unnamed.StringDecoder;
import unnamed.VipRightsSync;

@Route(path = "/paynineteen_old/user")
public class QjPay19ActivityOld extends QjBaseCouponActivityOld {

    //  是否已经展示挽留弹窗，展示过一次就不再展示
    public boolean hasShowRetainDialog = false;
    /**
     * True only between onResume and onPause, so updateAd can skip reloads while the screen is in
     * the background.
     */
    public boolean isResume;

    @Override
    public String getCommodityType() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCouponYywId() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onClickRegulation(Context context) {
        super.onClickRegulation(context);
        MainFeatureHelper.getInstance().openNineteenRegulation(QjPay19ActivityOld.this);
    }

    @Override
    public void onClickStatistic(String tag) {
        super.onClickStatistic(tag);
        QjUserPayStatisticHelper.nineteenPageClick(tag, mSourceFrom);
    }

    /**
     * Reloads on every OsNoAdEvent, even while paused, unlike updateAd below.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onNoAdEvent(OsNoAdEvent event) {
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
        // The page id is set again on every resume so statistics are attributed to this page after
        // returning from another one.
        QjPageId.getInstance().setPageId(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        QjUserPayStatisticHelper.nineteenPageShow(mSourceFrom);

        ConfigManager2.getInstance().fetchConfig(QjPay19ActivityOld.this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int errorCode) {

            }
        });

        // Both outcomes call requestData, so the commodity list is still loaded when the ad config
        // fails, but only after this request answers.
        ConfigRequester.getInstance().requestConfig(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
                requestData();
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                requestData();
            }
        });
    }

    @Override
    public void paySuccess(QjPriceBean bean) {
        // Both dialog buttons finish the screen; next first opens the pay center with argument 1.
        CouponDialogs.showPaySuccess199(this, new CouponDialogs.Companion.Callback2() {
            @Override
            public void close() {
                finish();
            }

            @Override
            public void next() {
                Navigator.openPayCenter(mActivity, 1);
                finish();
            }
        }, bean);
    }

    @Override
    public void requestData() {
        // A null commodity returns early, leaving the list with whatever it showed before.
        PayManager.fetchCommodity(getCommodityType(), new CommodityCallback() {
            @Override
            public void onCommodityLoaded(QjCommodityBean bean) {
                if (bean == null) {
                    return;
                }
                // When isBuy is not 1, the list is refreshed only after the asynchronous rights
                // lookup answers; when isBuy is 1 it is applied at once with no coupon attached.
                if (bean.isBuy != 1) {
                    VipRightsSync.fetchRightsStatus(flag -> applyCommodity(bean, flag));
                } else {
                    onOptionCommodity(bean);
                    mAdapter.replace(mList);
                }
            }

            // onOptionCommodity runs first, so the mPriceBean check sees whatever that call
            // leaves; only index 0 of a non-empty list is used, for example two coupons attach the
            // first and ignore the second, and a null or empty list leaves the price unchanged.
            private void applyCommodity(QjCommodityBean bean, List<QjCouponBean> flag) {
                onOptionCommodity(bean);
                if (flag != null && !flag.isEmpty() && mPriceBean != null) {
                    mPriceBean.coupon = flag.get(0);
                }
                mAdapter.replace(mList);
            }
        });
    }

    @Override
    public int getNowPayTipsId() {
        return R.mipmap.qj_paycoupon_now_pay_nineteen_tips;
    }

    @Override
    public boolean isNineteenCoupon() {
        return true;
    }

    @Override
    public int getCouponYywBackground() {
        return R.mipmap.qj_paycoupon_ninteen_banner_old;
    }

    /**
     * Without a loaded commodity there is no isBuy to check, so the parent's exit runs directly.
     */
    @Override
    public void toFinish() {
        if (mCommodityBean == null) {
            super.toFinish();
            return;
        }
        //  已经展示过挽留广告、当前用户已开通会员则执行父类逻辑
        if (hasShowRetainDialog || mCommodityBean.isBuy == 1) {
            super.toFinish();
            return;
        }
        //  展示挽留广告
        boolean isShow = RetainAdManager.getInstance().showRetainPopup(mActivity, new RetainAdManager.RetainListener() {
            @Override
            public void onCouponsLoaded(@NonNull List<String> coupons) {
                //  请求可以领取的有效券
                VipRightsSync.queryFirstRight(flag -> onFirstRightResult(flag), coupons);

            }

            public static void onFirstRightResult(boolean flag) {

            }

            @Override
            public void onAdDismissed() {
                //  刷新页面
                Log.e(getClass().getSimpleName(), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // The screen stays open after the popup closes and reloads its data instead of
                // finishing.
                requestData();
            }

            // The qualified super call is required because a plain super inside the anonymous
            // listener would refer to the listener's own superclass.
            @Override
            public void onAdFailed() {
                //  执行原有逻辑
                QjPay19ActivityOld.super.toFinish();
            }

            @Override
            public void onGiftSelected(String rightId) {
                RetainListenerHelper.notifyGiftSelected(this, rightId);
            }
        });

        // When the popup is shown, exit is left to its callbacks and the flag makes later exits
        // skip it; when it cannot be shown, the parent exit runs immediately.
        if (isShow) {
            hasShowRetainDialog = true;
        } else {
            super.toFinish();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(UpdateAdEvent event) {
        // Ad updates are ignored while paused, and onResume reloads data anyway when the screen
        // returns.
        if (isResume) {
            requestData();
        }
    }
}
