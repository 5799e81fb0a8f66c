/*
 * Holds everything one purchase needs until login finishes, then runs it: register the result
 * observer, ask PayManager for an order, and route the returned order string to the matching
 * launcher. Every launch and the failure event carry the same requestCode, which is how listeners
 * tell this purchase apart.
 */
package com.module.core.service;

import androidx.activity.ComponentActivity;

import com.module.core.util.QjPayEventObserver;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPayResultBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjPayEvent;

import org.simple.eventbus.EventBus;

import unnamed.LoginCallback;
import unnamed.OrderCallback;
import unnamed.PayCallback2;
import unnamed.PayLauncher;
import unnamed.PayManager;

/**
 * The pay that waits for the login: once the user is logged in, the price is ordered and the order handed to
 * Alipay or WeChat; the caller hears the pay event of its request code. An order that can't be made is unpaid.
 */
class PayLoginCallback implements LoginCallback {

    private final String payType;
    private final QjPriceBean priceBean;
    private final QjPayExtraBean extraBean;
    private final PayCallback2 callback;
    private final int requestCode;
    private final ComponentActivity activity;

    PayLoginCallback(String payType, QjPriceBean priceBean, QjPayExtraBean extraBean, PayCallback2 callback,
                     int requestCode, ComponentActivity activity) {
        this.payType = payType;
        this.priceBean = priceBean;
        this.extraBean = extraBean;
        this.callback = callback;
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public void onLoginEvent(QjLoginEvent event) {
        // A missing event or a failed login stops here, so nothing is ordered and no observer is
        // made unless flag is true.
        if (event == null || !event.flag) {
            return;
        }
        if (callback != null) {
            // Created before the order request so that it is in place before any pay event for
            // requestCode is posted.
            new QjPayEventObserver(activity, callback, requestCode);
        }
        // priceBean must be non-null here; its id and commodityInfoId pick the item, and the gift
        // name is passed last only when extras exist.
        PayManager.payWithExtra(payType, priceBean.id, priceBean.commodityInfoId, extraBean, new OrderCallback() {
            @Override
            public void onOrderResult(QjPayResultBean result) {
                // A null result or message posts a failed QjPayEvent, so listeners on requestCode
                // still get an outcome.
                if (result == null || result.msg == null) {
                    EventBus.getDefault().post(new QjPayEvent(false, requestCode));
                } else if (result.isAlipay()) {
                    PayLauncher.startAlipayPay(activity, result.msg, null, requestCode);
                } else {
                    PayLauncher.parseAndPayWechat(activity, result.msg, null, requestCode);
                }
            }
        }, extraBean != null ? extraBean.getGiftName() : null);
    }
}
