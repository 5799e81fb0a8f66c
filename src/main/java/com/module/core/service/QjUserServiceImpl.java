/*
 * Implements the user service registered under the route "/user/service". Account, coupon, order
 * and pay pages are opened only when QjUserCenter holds a token; otherwise the caller falls back
 * to the login activity. Many calls go straight to WeChatFactory, VipRightsSync, PayLauncher and
 * similar helpers. Login-gated flows run showLoginForResult, then checkLoginThen, then a token
 * recheck through setUserListener and handleLoginResult, ending in either postLoginEvent
 * (immediate answer) or showLoginSheet (login page plus observer). The only state this class holds
 * is dialogCache; everything else is read from singletons such as QjUserCenter, PreferenceHelper
 * and AppConfig2.
 */
package com.module.core.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.config.OsAdConfigService;
import com.comm.common_res.event.OsNoAdEvent;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.core.pay.activity.Qj29PayFailActivity;
import com.module.core.pay.activity.Qj29PaySuccessActivity;
import com.module.core.pay.activity.QjCouponActivity;
import com.module.core.pay.activity.QjFeedbackActivity;
import com.module.core.pay.activity.QjOrderListActivity;
import com.module.core.pay.activity.QjPay19Activity;
import com.module.core.pay.activity.QjPay19ActivityOld;
import com.module.core.pay.activity.QjPay9Activity;
import com.module.core.pay.activity.QjPayActivity;
import com.module.core.pay.activity.QjPayCenterActivity;
import com.module.core.pay.activity.QjPayPaidCardActivity;
import com.module.core.pay.widget.QjRankingPayView;
import com.module.core.pay.widget.dialog.QjSafetyVerificationFirstDialog;
import com.module.core.user.activity.QjAccountsActivity;
import com.module.core.user.activity.QjBindWechatActivity;
import com.module.core.user.activity.QjLoginActivity;
import com.module.core.util.QjLoginEventObserver;
import com.service.user.QjUserService;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.bean.QjUserCenter;
import com.service.user.event.Qj29PayEndEvent;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;
import com.pelnovo.tianqi.wxapi.WeChatFactory;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import unnamed.DialogHelper;
import unnamed.FinishCallback;
import unnamed.PayLauncher;
import unnamed.AdCallback;
import unnamed.ComponentPayDialog;
import unnamed.PayCallback;
import unnamed.AdViewHolder;
import unnamed.MmkvStore;
import unnamed.AppHolder;
import unnamed.ServiceLocator;
import unnamed.PayPopupHelper;
import unnamed.VipRightsSync;
import unnamed.LoginHelper;
import unnamed.Logger;
import unnamed.PayCallback2;
import unnamed.LoginCallback;
import unnamed.PreferenceHelper;
import unnamed.BooleanCallback;
import unnamed.PayLoginHelper;
import unnamed.StringDecoder;
import unnamed.AppConfig2;
import unnamed.AdInitCallbackDefaults;
import unnamed.ToastUtils;
import unnamed.AdRequest;
import unnamed.PayListener;
import unnamed.AdConfigCallback;
import unnamed.AdConfig3;

/**
 * ARouter maps the path to this class, so other modules can obtain the service by path without a
 * compile-time reference to it.
 */
@Route(path = "/user/service")
public class QjUserServiceImpl implements QjUserService {
    // Pay dialogs cached per key so a repeated request reloads the existing one
    public Map<String, ComponentPayDialog> dialogCache = new HashMap<>();
    /**
     * Runs once the token recheck reports back. A valid token answers the callback at once; an
     * invalid one falls back to the full login page with the same str and i.
     */
    private void handleLoginResult(LoginCallback loginCallback, String str, ComponentActivity componentActivity, int i, boolean tokenValid) {
        if (tokenValid) {
            postLoginEvent(loginCallback, str);
        } else {
            showLoginSheet(componentActivity, loginCallback, str, i);
        }
    }

    /**
     * Answers the callback without starting any activity. It builds a QjLoginEvent from a stored
     * preference (read with an empty default) plus str, with the two trailing flags set to true
     * and false.
     */
    public final void postLoginEvent(@NonNull LoginCallback loginCallback, String str) {
        String savedValue = PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        loginCallback.onLogin(new QjLoginEvent(savedValue, "", str, true, false));
    }

    /**
     * Does nothing; the AppHolder and WeChatFactory initialisation happens in openHelpPage
     * instead.
     */
    @Override
    public void init(Context app) {
    }

    /**
     * Only refreshes the ad config; on success it posts OsNoAdEvent on the default EventBus. With
     * no OsAdConfigService registered, the call does nothing. notifyPaySuccess calls this after a
     * successful payment.
     */
    @Override
    public void logoutUser(ComponentActivity componentActivity) {
        OsAdConfigService service = ServiceLocator.getInstance().getService(OsAdConfigService.class);
        if (service != null) {
            service.requestAdConfig(componentActivity, "", new AdConfigCallback() {
                @Override
                public void onSuccess() {
                    EventBus.getDefault().post(new OsNoAdEvent());
                }

                @Override
                public void onFailed(int i, String str) {
                    // Failure goes to the interface's default handling with the same code and
                    // message, and no event is posted.
                    AdInitCallbackDefaults.onFailed(this, i, str);
                }
            });
        }
    }

    @Override
    public void openLoginPage(ComponentActivity componentActivity) {
        // Without a network a toast is shown and the WeChat login is never attempted.
        if (!TsNetworkUtils.isNetworkAvailable(componentActivity)) {
            ToastUtils.show(componentActivity.getResources().getString(R.string.toast_no_net_tips));
        } else {
            WeChatFactory.login(componentActivity, componentActivity);
        }
    }

    /**
     * Entry point for flows that need a logged-in user. If QjUserCenter reports a login, the token
     * is rechecked, and being offline counts as invalid. Otherwise the login page opens directly.
     * str and i are carried to whichever branch runs.
     */
    public void checkLoginThen(@NonNull ComponentActivity componentActivity, @NonNull LoginCallback loginCallback, String str, int i) {
        if (QjUserCenter.getInstance().isLogin()) {
            // Verify the stored token before treating the user as logged in
            setUserListener(bool -> {
                // When offline, setUserListener reports false before it returns, so in that case
                // the login page starts synchronously from here.
                handleLoginResult(loginCallback, str, componentActivity, i, ((Boolean) bool).booleanValue());
            });
        } else {
            showLoginSheet(componentActivity, loginCallback, str, i);
        }
    }

    /**
     * Opens the coupon screen only when the token is non-empty. A null or empty token sends the
     * user to the login page through openBindDialog. openSettings, openOrderList and
     * openWelcomePage use the same guard.
     */
    @Override
    public void openProfilePage(Context context) {
        if (TextUtils.isEmpty(QjUserCenter.getInstance().getToken())) {
            openBindDialog(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        context.startActivity(new Intent(context, QjCouponActivity.class));
    }

    /**
     * Only visitors get the bind-WeChat screen, with the current page id and i passed on; for any
     * other user the call does nothing.
     */
    @Override
    public void openVipCenter(Context context, int i) {
        if (QjUserCenter.getInstance().isVisitor()) {
            QjBindWechatActivity.startBindWeChatActivity(context, true, QjPageId.getInstance().getPageId(), i);
        }
    }

    /**
     * getUserIdValue uses this to choose between its first two return values.
     */
    public boolean isWeChatInstalled(Context context) {
        return WeChatFactory.isInstalled(context);
    }

    /**
     * Token-guarded in the same way as openProfilePage, leading to QjAccountsActivity.
     */
    @Override
    public void openSettings(Context context) {
        if (TextUtils.isEmpty(QjUserCenter.getInstance().getToken())) {
            openBindDialog(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        context.startActivity(new Intent(context, QjAccountsActivity.class));
    }

    @Override
    public void showPaymentDialog(ComponentActivity componentActivity, String str, FinishCallback finishCallback) {
        // A fresh PayPopupHelper is built on every call, so nothing is shared between popups.
        new PayPopupHelper(componentActivity).requestAndShowPopup(str, finishCallback);
    }

    @Override
    public void observeUserState(Context context, LifecycleOwner lifecycleOwner) {
        WeChatFactory.observeUserState(context, lifecycleOwner);
    }

    /**
     * Shared by showLoginSheet and openBindDialog, which passes i = 0. str and i travel as bundle
     * extras, and the sign-in page impression is recorded after startActivity using the current
     * page id.
     */
    public void startLoginActivity(Context context, String str, int i) {
        Intent intent = new Intent(context, QjLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        intent.putExtras(bundle);
        context.startActivity(intent);
        QjStatisticHelper.signInPageShow(QjPageId.getInstance().getPageId());
    }

    @Override
    public void openBindPhone(Context context, String str, String str2) {
        WeChatFactory.openBindPhone(context, str, str2);
    }

    @Override
    public void openCommodityPage(Context context, String str) {
        // Only 0 changes the outcome: 0 opens QjPay19ActivityOld, while 1 and every other value
        // open QjPay19Activity. For example, a value of 2 reaches the final else and opens
        // QjPay19Activity.
        int pageType = AppConfig2.getHeartbeatPeriod29();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        Intent intent;
        if (pageType == 0) {
            intent = new Intent(context, QjPay19ActivityOld.class);
        } else if (pageType == 1) {
            intent = new Intent(context, QjPay19Activity.class);
        } else {
            intent = new Intent(context, QjPay19Activity.class);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void showPrivacyDialog(ComponentActivity componentActivity, PayCallback payCallback) {
        new QjSafetyVerificationFirstDialog(componentActivity, payCallback).show();
    }

    /**
     * No token check is made before opening the feedback screen.
     */
    @Override
    public void openAccountCenter(Context context) {
        context.startActivity(new Intent(context, QjFeedbackActivity.class));
    }

    @Override
    public void showPayDialog(ComponentActivity componentActivity, @Nullable String str, @Nullable String str2, int i) {
        // equals is called on the decoded constant, so a null or unmatched str does nothing. The
        // first match sends str2 to Alipay and the second to WeChat pay, each with a null third
        // argument and request code i.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            PayLauncher.startAlipayPay(componentActivity, str2, null, i);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            PayLauncher.parseAndPayWechat(componentActivity, str2, null, i);
        }
    }

    @Override
    public void registerUserListener(AdRequest adRequest) {
        // Fetches VIP rights unconditionally; unregisterUserListener performs the same fetch but
        // only for logged-in users.
        VipRightsSync.fetchVipRights(adRequest);
    }

    @Override
    public void openOrderList(Context context) {
        if (TextUtils.isEmpty(QjUserCenter.getInstance().getToken())) {
            openBindDialog(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        context.startActivity(new Intent(context, QjOrderListActivity.class));
    }

    @Override
    public void setUserCallback(BooleanCallback booleanCallback) {
        // The result of the rights-list fetch goes straight to booleanCallback.
        VipRightsSync.fetchRightsList(booleanCallback);
    }

    @Override
    public void unregisterUserListener(AdRequest adRequest) {
        // Not-logged-in users return early, so they never trigger the rights fetch.
        if (!QjUserCenter.getInstance().isLogin()) {
            return;
        }
        VipRightsSync.fetchVipRights(adRequest);
    }

    @Override
    public void showPayConfirm(ComponentActivity componentActivity, @Nullable String source, @NonNull QjPriceBean qjPriceBean, @Nullable QjPayExtraBean qjPayExtraBean, int requestCode, PayCallback2 payCallback2) {
        // A null price bean returns silently and payCallback2 is never called.
        if (qjPriceBean == null) {
            return;
        }
        // Payment proceeds only through the login flow: every pay argument is bundled into a
        // PayLoginCallback, and showLoginForResult checks the token before that callback runs.
        showLoginForResult(componentActivity, new PayLoginCallback(source, qjPriceBean, qjPayExtraBean, payCallback2, requestCode, componentActivity), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void openCommodityDetail(Context context, QjCommodityBean qjCommodityBean) {
        Intent intent = new Intent(context, QjPayCenterActivity.class);
        Bundle bundle = new Bundle();
        // putParcelable requires QjCommodityBean to be Parcelable. openRewardPage targets the same
        // activity with an int extra instead.
        bundle.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), qjCommodityBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void openMemberCenter(Context context) {
        // Shows the log-off dialog rather than starting an activity.
        DialogHelper.showLogoffDialog(context);
    }

    @Override
    public View createUserView(ComponentActivity componentActivity, String str, AdConfig3 adConfig3, int i) {
        // A new view is built on every call; unlike createPayHandler, nothing is cached.
        return new QjRankingPayView(componentActivity, str, adConfig3, i);
    }

    @Override
    public void showLoginDialog(FragmentActivity fragmentActivity) {
        PayLoginHelper.launch(fragmentActivity, null);
    }

    @Override
    public void setPayListener(PayListener payListener) {
        LoginHelper.Companion.login(payListener);
    }

    /**
     * Returns one of four decoded strings chosen by two checks. If the MmkvStore.keyFour
     * preference equals a decoded constant, the first value needs both AppConfig2.isAoswEnabled()
     * and WeChat installed, and the second value is the fallback. Otherwise only
     * AppConfig2.isAosaEnabled() decides. For example, a non-matching preference with
     * isAosaEnabled() false reaches the last return.
     */
    @Override
    public String getUserIdValue(Context context) {
        if (TextUtils.equals(PreferenceHelper.getInstance().getString(MmkvStore.keyFour, StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (AppConfig2.isAoswEnabled() && isWeChatInstalled(context)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConfig2.isAosaEnabled()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public void showLoginSheet(@NonNull ComponentActivity componentActivity, @NonNull LoginCallback loginCallback, String str, int i) {
        // The observer is created before the login activity starts, so it exists before any login
        // result can arrive. This class keeps no reference to it.
        new QjLoginEventObserver(componentActivity, loginCallback, str);
        startLoginActivity(componentActivity, str, i);
    }

    @Override
    public void showLoginForResult(@NonNull ComponentActivity componentActivity, @NonNull LoginCallback loginCallback, String str) {
        // Always uses i = 0 for the login page.
        checkLoginThen(componentActivity, loginCallback, str, 0);
    }

    @Override
    public void openAgreementPage(Context context, boolean isVisitor, String str) {
        // Unlike openVipCenter, no visitor check is made here; the caller supplies the flag.
        QjBindWechatActivity.startBindWeChatActivity(context, isVisitor, str);
    }

    @Override
    public void observeLoginState(Context context, String str, LifecycleOwner lifecycleOwner) {
        WeChatFactory.observeLoginState(context, str, lifecycleOwner);
    }

    @Override
    public void openRewardPage(Context context, int i) {
        Intent intent = new Intent(context, QjPayCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Keeps one ComponentPayDialog per key str. A cached dialog reloads its commodities and is
     * returned. Otherwise a new dialog is built from str2 and adConfig3, stored, and tied to the
     * activity's lifecycle. The key is str alone, so a second call with the same str from another
     * activity returns the first activity's dialog.
     */
    @Override
    public AdViewHolder createPayHandler(String str, ComponentActivity componentActivity, String str2, AdConfig3 adConfig3) {
        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        ComponentPayDialog componentPayDialog = this.dialogCache.get(str);
        if (componentPayDialog != null) {
            componentPayDialog.loadCommodities();
        } else {
            componentPayDialog = new ComponentPayDialog(componentActivity, str2, adConfig3);
            this.dialogCache.put(str, componentPayDialog);
            // The observer is added only when the dialog is first created. When that activity is
            // destroyed, the entry is removed so the next call builds a fresh dialog.
            componentActivity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dialogCache.remove(str);
                }
            });
        }
        return componentPayDialog;
    }

    @Override
    public void openMessageCenter(Context context) {
        // Passes 0 through openVipCenter, so for non-visitors this also does nothing.
        openVipCenter(context, 0);
    }

    @Override
    public void openWelcomePage(Context context, String str) {
        if (TextUtils.isEmpty(QjUserCenter.getInstance().getToken())) {
            openBindDialog(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Token-guarded like openProfilePage; str reaches QjPayActivity as a string extra.
        Intent intent = new Intent(context, QjPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setUserListener(AdCallback adCallback) {
        // Online, the rights check reports to adCallback. Offline, onCheckToken(false) is called
        // at once, so callers treat the token as invalid. The null check covers only the offline
        // branch; the online branch passes adCallback on as is.
        if (TsNetworkUtils.isNetworkAvailable(AppHolder.context)) {
            VipRightsSync.fetchRightsInfo(adCallback);
        } else if (adCallback != null) {
            adCallback.onCheckToken(false);
        }
    }

    @Override
    public void setVipVisible(Context context, boolean visible) {
        // Starts QjPayPaidCardActivity with visible passed as a boolean extra; no view is changed
        // here.
        Intent intent = new Intent(context, QjPayPaidCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), visible);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void notifyPaySuccess(ComponentActivity componentActivity, QjPayEvent qjPayEvent, QjPriceBean qjPriceBean, QjPayExtraBean qjPayExtraBean) {
        // Qj29PayEndEvent is posted first for both outcomes. The code then branches on
        // qjPayEvent.flag, which is read directly, so qjPayEvent must not be null. Both result
        // pages receive the price and extra beans as Parcelable extras.
        EventBus.getDefault().post(new Qj29PayEndEvent());
        if (qjPayEvent.flag) {
            Intent intent = new Intent(componentActivity, Qj29PaySuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), qjPriceBean);
            bundle.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), qjPayExtraBean);
            intent.putExtras(bundle);
            componentActivity.startActivity(intent);
            logoutUser(componentActivity);
            // The service is looked up instead of calling this.openMessageCenter, so whichever
            // QjUserService implementation ServiceLocator returns handles the call.
            QjUserService qjUserService = ServiceLocator.getInstance().getService(QjUserService.class);
            if (qjUserService != null) {
                qjUserService.openMessageCenter(componentActivity);
            }
        } else {
            Intent intent2 = new Intent(componentActivity, Qj29PayFailActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), qjPriceBean);
            bundle2.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), qjPayExtraBean);
            intent2.putExtras(bundle2);
            componentActivity.startActivity(intent2);
        }
    }

    @Override
    public void openRedeemPage(Context context) {
        // No token check here, unlike openOrderList.
        context.startActivity(new Intent(context, QjPay9Activity.class));
    }

    @Override
    public void openHelpPage(Context context) {
        // AppHolder is initialised before WeChatFactory. Because init(Context) is empty, this
        // method is where that setup actually happens.
        AppHolder.init(context);
        WeChatFactory.init(context);
    }

    @Override
    public void openBindDialog(Context context, String str) {
        // Every token-guarded page falls back to this method with a decoded source string. It
        // opens the login activity with that string and i = 0.
        startLoginActivity(context, str, 0);
    }
}
