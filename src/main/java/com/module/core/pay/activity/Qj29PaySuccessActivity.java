/*
 * Shows the payment-success page. initView styles the status bar, wires the title and the two
 * buttons, reads the QjPayExtraBean extra, may open a phone-number dialog, and then loads one ad
 * into adContainer through loadYyw. The ad position code passed to loadYyw depends on whether the
 * extra has a gift name, and a click on the loaded ad opens a target read from the ad's yyw list.
 * onResume logs a show statistic and requests two configs each time the page comes back to the
 * foreground.
 */
package com.module.core.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.component.statistic.helper.QjUserPayStatisticHelper;
import com.module.core.user.databinding.QjActivity29PaySuccessBinding;
import com.service.main.WeatherMainService;
import com.service.user.bean.QjPayExtraBean;
import com.pelnovo.tianqi.R;
import com.pelnovo.tianqi.wxapi.WeChatFactory;

import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.AdListener2;
import unnamed.AdListenerDefaults;
import unnamed.AppConfig2;
import unnamed.ClickGuard;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.Logger;
import unnamed.PayPopupHelper;
import unnamed.RegexValidator;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.TextItemParser;
import unnamed.WindowUtils;

/**
 * Reached through this router path.
 */
@Route(path = "/29PaySuccess/user")
public class Qj29PaySuccessActivity extends BaseBusinessActivity<QjActivity29PaySuccessBinding> implements View.OnClickListener {

    private void initData() {
        initTitle();

        initListener();
    }


    /**
     * Both buttons share this activity as listener, and onClick tells them apart by id.
     */
    private void initListener() {
        binding.vToOrder.setOnClickListener(this);
        binding.vToMain.setOnClickListener(this);
    }


    private void initTitle() {
        binding.vTitle.setBackgroundRes(R.color.transparent)
                .setTextColorRes(R.color.app_theme_text_first_level)
                .setTitleText("")
                .setRightText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With the back arrow hidden, the right title text logs a success-click statistic and
        // finishes the page.
        binding.vTitle.getBackImageView().setVisibility(View.GONE);
        binding.vTitle.getRightLayout().setOnClickListener(v -> {
            Tracker.onClick(v);
            QjUserPayStatisticHelper.huafeiPaidSuccessClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //推出页面
            finish();
        });
    }

    /**
     * Requests one ad for the given position from OsAdLibService and puts its view into
     * adContainer; callbacks with no page-specific handling go to AdListenerDefaults.
     */
    private void loadYyw(String pageCode) {
        OsAdLibService osAdLibService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        OsAdRequestParams adRequestParams = new OsAdRequestParams();
        adRequestParams.setActivity(Qj29PaySuccessActivity.this);
        adRequestParams.setAdPosition(pageCode);
        osAdLibService.requestAd(adRequestParams, new AdListener2() {
            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> adModel) {
                if (adModel != null) {
                    if (adModel.getAdView() != null) {
                        // Clearing first makes a second successful load replace the old view
                        // instead of stacking it; a model without a view leaves the container
                        // unchanged.
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(adModel.getAdView());
                    }
                }
            }

            @Override
            public void onAdError(@Nullable OsAdCommModel<?> adModel, int errorCode, @Nullable String msg) {
                // Errors are only logged together with the message, and nothing takes the ad's
                // place.
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> adModel) {
                // Looks up the first value for a key in the ad's yyw list; only a non-empty value
                // is opened and counted, and otherwise the click does nothing here.
                if (!TextUtils.isEmpty(TextItemParser.Companion.getFirstValue(adModel.getYywList(), StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    WeChatFactory.open(Qj29PaySuccessActivity.this, TextItemParser.Companion.getFirstValue(adModel.getYywList(), StringDecoder.decode(new byte[]{}, new byte[]{})), Qj29PaySuccessActivity.this);
                    QjUserPayStatisticHelper.huafeiPaidSuccessClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> adModel) {

            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> adModel) {

            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel adModel) {
                // Here this is the listener itself, so the default handler receives the anonymous
                // AdListener2.
                AdListenerDefaults.onAdAnimShowNext(this, adModel);
            }

            @Override
            public void onAdNext(OsAdCommModel adModel) {
                AdListenerDefaults.onAdNext(this, adModel);
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel adModel) {
                AdListenerDefaults.onAdVideoComplete(this, adModel);
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel adModel) {
                AdListenerDefaults.onImageLoadEnd(this, adModel);
            }

            @Override
            public void onStartActivity(OsAdCommModel adModel, String first, String second, String third) {
                AdListenerDefaults.onStartActivity(this, adModel, first, second, third);
            }
        });
    }


    @Override
    public void initView() {
        //设置透明状态栏
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.app_theme_transparent), 0);
        WindowUtils.setStatusBarMode(this, true, true);

        initData();

        // Stays null when the intent has no extras, and the dialog check below treats that like a
        // failed phone number.
        QjPayExtraBean payExtraBean = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            payExtraBean = extras.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        //是否弹出手机号动态框
        if (AppConfig2.isAos29pEnabled()) {
            // With isAos29pEnabled on, the phone dialog shows when there is no extra bean or its
            // phone number fails matchesPattern1; a matching number skips it.
            if (payExtraBean != null) {
                if (!RegexValidator.matchesPattern1(payExtraBean.getPhoneNumber())) {
                    PayPopupHelper payPopupHelper = new PayPopupHelper(this);
                    payPopupHelper.showPhoneDialog();
                }
            } else {
                PayPopupHelper payPopupHelper = new PayPopupHelper(this);
                payPopupHelper.showPhoneDialog();

            }
        }


        // Only the ad position code differs between the gift and no-gift cases.
        if (payExtraBean != null && !TextUtils.isEmpty(payExtraBean.getGiftName())) {
            loadYyw(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            loadYyw(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);

        int vId = view.getId();

        // Tracking runs before the fast-click guard, so throttled taps are still reported.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (vId == binding.vToOrder.getId()) {
            //前往订单列表
            Intent intent = new Intent(Qj29PaySuccessActivity.this, QjOrderListActivity.class);
            // The order list opens and this page finishes, so going back from the order list does
            // not return here.
            startActivity(intent);
            finish();
            QjUserPayStatisticHelper.huafeiPaidSuccessClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (vId == binding.vToMain.getId()) {

            //前往主页
            WeatherMainService mainService = ServiceLocator.getInstance().getService(WeatherMainService.class);
            // The main page opens only when WeatherMainService is found, and this page is not
            // finished; the statistic below is logged even without the service.
            if (mainService != null) {
                Intent intent = mainService.getMainActivityIntent(Qj29PaySuccessActivity.this);
                startActivity(intent);
            }
            QjUserPayStatisticHelper.huafeiPaidSuccessClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logged on every resume, not only on the first display.
        QjUserPayStatisticHelper.huafeiPaidSuccessShow();

        // Config results are ignored, and only an ad-config failure reaches
        // AdInitCallbackDefaults, with the callback passed as this.
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int error) {

            }
        });

        ConfigRequester.getInstance().request(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int code, String msg) {
                AdInitCallbackDefaults.onFailed(this, code, msg);
            }
        });
    }
}
