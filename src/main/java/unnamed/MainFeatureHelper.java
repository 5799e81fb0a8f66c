package unnamed;

import android.app.Activity;
import android.content.Context;

import com.caldara.main.app.QjMainApp;
import com.pelnovo.tianqi.wxapi.WeChatFactory;
import com.service.user.event.QjPayEvent;

import org.simple.eventbus.EventBus;

/**
 * What the account and pay pages ask of the app: its agreement, policy and rule pages, which pay channels
 * are offered, and telling the pay flow that the user backed out.
 */
public class MainFeatureHelper {

    private static final MainFeatureHelper INSTANCE = new MainFeatureHelper();

    /** pages whose addresses the app keeps hidden */
    private static final String PAY_PROTOCOL_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PAY_RULE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NINE_REGULATION_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NINETEEN_REGULATION_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String H5_PAY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static MainFeatureHelper getInstance() {
        return INSTANCE;
    }

    public static MainFeatureHelper instance() {
        return INSTANCE;
    }

    private static Context context() {
        Activity activity = AppActivityManager.getInstance().getCurrentActivity();
        return activity != null ? activity : QjMainApp.getContext();
    }

    // ---- agreement pages ----

    public void openUserAgreement() {
        PageLauncher.INSTANCE.openUserAgreement(context());
    }

    public void openPrivacyPolicy() {
        PageLauncher.INSTANCE.openPrivacyPolicy(context());
    }

    /** the user agreement link of the login page */
    public void accept() {
        openUserAgreement();
    }

    /** the privacy policy link of the login page */
    public void reject() {
        openPrivacyPolicy();
    }

    /** whether a WeChat authorization the login or bind page started is still under way */
    public boolean isAgreed() {
        return PermissionState.isAuthorizing || PermissionFlags.wechatAuthPending;
    }

    // ---- pay channels ----

    /** WeChat pay is offered when WeChat is installed */
    public boolean isWechatPayEnabled() {
        return WeChatFactory.isInstalled(context());
    }

    public boolean isWechatEnabled() {
        return isWechatPayEnabled();
    }

    public boolean isWxPayEnabled() {
        return isWechatPayEnabled();
    }

    public boolean isWxEnabled() {
        return isWechatPayEnabled();
    }

    /** Alipay pays in its app or, without it, in its web cashier: always offered */
    public boolean isAlipayEnabled() {
        return true;
    }

    /** the pay page was closed before paying */
    public void notifyPayCancel() {
        PermissionFlags.paying = false;
        EventBus.getDefault().post(new QjPayEvent(false, 0));
    }

    /** an unpaid order made in the web cashier is paid there */
    public void handleH5Payment(String orderNo) {
        PageLauncher.INSTANCE.openWebPage(context(), H5_PAY_URL + orderNo, "");
    }

    // ---- rule pages ----

    public void openPayProtocol() {
        PageLauncher.INSTANCE.openWebPage(context(), PAY_PROTOCOL_URL, "");
    }

    public void showRuleTips(Context context) {
        PageLauncher.INSTANCE.openWebPage(context, PAY_RULE_URL, "");
    }

    public void showRegulation(Context context) {
        PageLauncher.INSTANCE.openWebPage(context, NINETEEN_REGULATION_URL, "");
    }

    public void openNineteenRegulation(Context context) {
        PageLauncher.INSTANCE.openWebPage(context, NINETEEN_REGULATION_URL, "");
    }

    public void openNineRegulation(Context context) {
        PageLauncher.INSTANCE.openWebPage(context, NINE_REGULATION_URL, "");
    }

    /** the order list's title button: the complaint page */
    public void open() {
        Navigator.openComplaint(context());
    }
}
