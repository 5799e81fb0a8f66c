package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.service.user.QjUserService;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPriceBean;

/**
 * What the red-packet page asks of the user centre, through the user service the app registers: the login
 * check and login page, the paid-card page, the pay channel and the pay itself. Without the service nothing
 * happens and the login check answers no.
 */
public class UserHelper {

    private static final UserHelper INSTANCE = new UserHelper();

    public static UserHelper getInstance() {
        return INSTANCE;
    }

    private static QjUserService service() {
        return ServiceLocator.getInstance().getService(QjUserService.class);
    }

    /** whether the saved login is still valid */
    public void checkLogin(BooleanCallback callback) {
        QjUserService service = service();
        if (service == null) {
            callback.onResult(false);
            return;
        }
        service.setUserCallback(callback);
    }

    public void login(Context context, String source) {
        QjUserService service = service();
        if (service != null) {
            service.openBindDialog(context, source);
        }
    }

    /** the paid-card page; fromRedPacket tells it it was opened from the red packet */
    public void openVipPage(Context context, boolean fromRedPacket) {
        QjUserService service = service();
        if (service != null) {
            service.setVipVisible(context, fromRedPacket);
        }
    }

    /** follows the login state again after the user's details changed */
    public void refreshUserInfo(Context context, String source, LifecycleOwner owner) {
        QjUserService service = service();
        if (service != null) {
            service.observeLoginState(context, source, owner);
        }
    }

    /** the pay channel to use: the one paid with before, else the first one offered */
    public String getPayType(Context context) {
        QjUserService service = service();
        return service == null ? "" : service.getUserIdValue(context);
    }

    public void pay(ComponentActivity activity, String payType, QjPriceBean priceBean, QjPayExtraBean extraBean,
                    int requestCode, PayCallback2 callback) {
        QjUserService service = service();
        if (service != null) {
            service.showPayConfirm(activity, payType, priceBean, extraBean, requestCode, callback);
        }
    }
}
