/*
 * Shows a payment panel with no transition animation, built around a ComponentPayDialog that
 * drives the bound layout. initView reads the pay mode from the intent extras, hides the WeChat or
 * Alipay row when that method is disabled, and passes the binding, mode and a callback to the
 * dialog. Closing finishes the screen and reports a pay cancel. A successful payment either posts
 * QjMapPaySuccessEvent or, for any other mode, logs the user out through the user service, then
 * clears PermissionFlags.payPending and finishes. Each resume starts two config requests.
 */
package com.module.core.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.module.core.user.databinding.QjActivityPayLayoutBinding;
import com.service.user.QjUserService;
import com.service.user.event.QjMapPaySuccessEvent;
import com.pelnovo.tianqi.R;

import org.simple.eventbus.EventBus;

import unnamed.AdConfig3;
import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.ComponentPayDialog;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.MainFeatureHelper;
import unnamed.PayCallbackDefaults;
import unnamed.PermissionFlags;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;

public class QjPayActivity extends BaseBusinessActivity<QjActivityPayLayoutBinding> {

    private ComponentPayDialog mPayView = null;

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The same no-animation resource is used for both enter and exit, so the screen appears
        // without a transition.
        overridePendingTransition(R.anim.common_activity_no_anim, R.anim.common_activity_no_anim);
        String payMode = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString with a default returns the default when the key is missing or maps
            // to null, so the decoded fallback mode survives.
            payMode = bundle.getString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), payMode);
        }

        if (!MainFeatureHelper.getInstance().isWechatPayEnabled()) {
            binding.payWxpayRlyt.setVisibility(View.GONE);
        }

        if (!MainFeatureHelper.getInstance().isAlipayEnabled()) {
            binding.payAlipayRlyt.setVisibility(View.GONE);
        }

        // An effectively final copy is needed because the anonymous callback cannot capture
        // payMode, which is reassigned above.
        String selectedMode = payMode;
        mPayView = new ComponentPayDialog(this, binding, "", new AdConfig3() {
            @Override
            public void onClose() {
                QjPayActivity.this.finish();
                MainFeatureHelper.getInstance().notifyPayCancel();
            }

            @Override
            public void onPaySuccess(int orderId, String orderNo) {
                // Only a mode equal to this decoded constant posts the map pay success event with
                // the order number; every other mode logs the user out, and only when a user
                // service is registered.
                if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(selectedMode)) {
                    EventBus.getDefault().post(new QjMapPaySuccessEvent(orderNo));
                } else {
                    QjUserService service = ServiceLocator.getInstance().getService(QjUserService.class);
                    if (service != null) {
                        service.logoutUser(QjPayActivity.this);
                    }
                }
                // The pending-pay flag is cleared on both branches, before the screen finishes.
                PermissionFlags.payPending = false;
                QjPayActivity.this.finish();
            }

            @Override
            public void onPayResult(int result) {
                // Every other pay result is passed to PayCallbackDefaults.handleDefault along with
                // this callback.
                PayCallbackDefaults.handleDefault(this, result);
            }
        }, payMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        ConfigManager2.getInstance().fetchConfig(QjPayActivity.this, new ConfigCallback() {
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
                AdInitCallbackDefaults.onFailed(this, code, msg);
            }
        });
    }
}
