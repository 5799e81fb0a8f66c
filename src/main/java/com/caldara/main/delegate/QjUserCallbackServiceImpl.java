/*
 * Answers user-account callbacks by navigating, posting an event or reading a flag, and keeps no
 * state of its own. Callbacks that open a page needing the network first check connectivity with
 * the application context; when offline they show a centered toast with the no-network string
 * instead. Callbacks that receive a Context navigate with it directly and skip the network check.
 */
package com.caldara.main.delegate;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.service.user.QjUserCallbackService;
import com.service.user.event.QjFinishClickEvent;
import com.pelnovo.tianqi.R;
import com.caldara.main.app.QjMainApp;

import org.simple.eventbus.EventBus;

import unnamed.AppConfig2;
import unnamed.AppConstants;
import unnamed.LabelResolver;
import unnamed.NavigationHelper;
import unnamed.ToastUtils;

/**
 * Registered under this path so the router can look up this implementation of
 * QjUserCallbackService.
 */
@Route(path = "/callback_user/service")
public class QjUserCallbackServiceImpl implements QjUserCallbackService {

    @Override
    public void onLoginSuccess(Context context) {
        NavigationHelper.openRoute(context, AppConstants.ROUTE_FIRST);
    }

    @Override
    public void onLogout() {
        // Uses the application context because this callback takes no Context; the same
        // online/offline branch repeats in onTokenExpired, onAccountUnbound, onPaySuccess and
        // onNicknameChanged.
        if (TsNetworkUtils.isNetworkAvailable(QjMainApp.getContext())) {
            // Logout and pay success both lead to openBrowserAlt, while token expiry uses
            // openBrowser.
            NavigationHelper.openBrowserAlt(QjMainApp.getContext());
        } else {
            ToastUtils.showCenteredToast(QjMainApp.getContext().getResources()
                .getString(R.string.xt_toast_string_tips_no_net));
        }
    }

    @Override
    public void onTokenExpired() {
        if (TsNetworkUtils.isNetworkAvailable(QjMainApp.getContext())) {
            NavigationHelper.openBrowser(QjMainApp.getContext());
        } else {
            ToastUtils.showCenteredToast(QjMainApp.getContext().getResources()
                .getString(R.string.xt_toast_string_tips_no_net));
        }
    }

    @Override
    public void onVipChanged(Context context) {
        // The route is looked up from LabelResolver on every call, so it can differ between calls.
        NavigationHelper.openRoute(context, LabelResolver.getDisplayLabel());
    }

    @Override
    public boolean isVisitorMode() {
        // Read from AppConfig2 on each call; nothing is cached here, and the same holds for
        // isVipUser and hasPhoneBound.
        return AppConfig2.isAosaEnabled();
    }

    @Override
    public boolean isVipUser() {
        return AppConfig2.isAoltEnabled();
    }

    @Override
    public void onAccountBound() {
        // Posts to the default EventBus, where subscribers for QjFinishClickEvent receive it; no
        // navigation or network check happens here.
        EventBus.getDefault().post(new QjFinishClickEvent());
    }

    @Override
    public void onAccountUnbound() {
        if (TsNetworkUtils.isNetworkAvailable(QjMainApp.getContext())) {
            NavigationHelper.openRouteWithUrl(QjMainApp.getContext());
        } else {
            ToastUtils.showCenteredToast(QjMainApp.getContext().getResources()
                .getString(R.string.xt_toast_string_tips_no_net));
        }
    }

    @Override
    public void onPaySuccess() {
        if (TsNetworkUtils.isNetworkAvailable(QjMainApp.getContext())) {
            NavigationHelper.openBrowserAlt(QjMainApp.getContext());
        } else {
            ToastUtils.showCenteredToast(QjMainApp.getContext().getResources()
                .getString(R.string.xt_toast_string_tips_no_net));
        }
    }

    @Override
    public boolean hasPhoneBound() {
        return AppConfig2.isAoswEnabled();
    }

    @Override
    public void onRealNameVerify(Context context) {
        NavigationHelper.openRoute(context, AppConstants.ROUTE_SECOND);
    }

    @Override
    public void onNicknameChanged(String nickname) {
        if (TsNetworkUtils.isNetworkAvailable(QjMainApp.getContext())) {
            NavigationHelper.openRouteWithSuffix(QjMainApp.getContext(), nickname);
        } else {
            ToastUtils.showCenteredToast(QjMainApp.getContext().getResources()
                .getString(R.string.xt_toast_string_tips_no_net));
        }
    }

    @Override
    public void init(Context context) {
    }
}
