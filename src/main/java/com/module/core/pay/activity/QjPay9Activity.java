/*
 * Configures the shared coupon payment screen for the nine-tier commodity: it supplies the
 * commodity type, coupon id, tip and banner images, and returns false from isNineteenCoupon.
 * Regulation clicks and click statistics go to nine-specific helpers. Each resume records a page
 * show and starts the same two config requests as the other pay screens, but neither reply
 * triggers a data reload. A successful payment shows the nine-tier success dialog, and both of its
 * buttons end the screen.
 */
package com.module.core.pay.activity;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.component.statistic.helper.QjUserPayStatisticHelper;
import com.service.user.bean.QjPriceBean;
import com.pelnovo.tianqi.R;

import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.CouponDialogs;
import unnamed.MainFeatureHelper;
import unnamed.Navigator;
import unnamed.StringDecoder;

@Route(path = "/paynine/user")
public class QjPay9Activity extends QjBaseCouponActivity {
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
        MainFeatureHelper.getInstance().openNineRegulation(QjPay9Activity.this);
    }

    @Override
    public void onClickStatistic(String tag) {
        super.onClickStatistic(tag);
        QjUserPayStatisticHelper.ninePageClick(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        QjUserPayStatisticHelper.ninePageShow();

        ConfigManager2.getInstance().fetchConfig(QjPay9Activity.this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int errorCode) {

            }
        });

        ConfigRequester.getInstance().requestConfig(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure is forwarded to AdInitCallbackDefaults.onFailed together with this
                // callback, the code and the message.
                AdInitCallbackDefaults.onFailed(this, code, msg);
            }
        });
    }

    @Override
    public void paySuccess(QjPriceBean bean) {
        // Closing finishes the screen; next opens the pay center with argument 1 and then
        // finishes, so the screen ends on either path.
        CouponDialogs.showPaySuccess99(this, new CouponDialogs.Companion.Callback2() {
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
    public int getNowPayTipsId() {
        return R.mipmap.qj_paycoupon_now_pay_nine_tips;
    }

    @Override
    public boolean isNineteenCoupon() {
        // Returns false, where the nineteen-tier screens return true.
        return false;
    }

    @Override
    public int getCouponYywBackground() {
        return R.mipmap.qj_paycoupon_nine_banner;
    }
}
