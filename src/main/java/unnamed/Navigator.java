/*
 * Static helpers that start the complaint, login and pay-center activities from the given context.
 * Login and pay center put one value into the extras under a decoded key. Login also records a
 * sign-in page statistic. No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.core.pay.activity.QjComplaintActivity;
import com.module.core.pay.activity.QjPayCenterActivity;
import com.module.core.user.activity.QjLoginActivity;

/**
 * Navigator is a class to handle some app scenarios.
 */
public class Navigator {

    public static void openComplaint(Context context) {
        Intent intent = new Intent(context, QjComplaintActivity.class);
        context.startActivity(intent);
    }

    public static void openLogin(Context context, String value) {
        Intent intent = new Intent(context, QjLoginActivity.class);
        Bundle bundle = new Bundle();
        // The login activity must read this value with the same decoded key.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // Recorded after startActivity returns, using whatever page id is current at that moment.
        QjStatisticHelper.signInPageShow(QjPageId.getInstance().getPageId());
    }

    public static void openPayCenter(Context context, int value) {
        Intent intent = new Intent(context, QjPayCenterActivity.class);
        Bundle bundle = new Bundle();
        // Stored as an int, so the pay center must read it with getInt under the same key.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
