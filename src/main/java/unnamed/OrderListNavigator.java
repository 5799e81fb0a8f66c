/*
 * Opens the order list screen. A singleton builds an explicit Intent for the order list activity,
 * adds one fixed extra and the caller's page type, and starts it from the given Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.module.core.pay.activity.QjOrderListActivity;

public class OrderListNavigator {

    /**
     * The holder class is initialized when first referenced, so the instance is created lazily,
     * once, under JVM class-init rules.
     */
    public static class SingletonHolder {
        public static OrderListNavigator INSTANCE = new OrderListNavigator();
    }

    public static OrderListNavigator getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void openOrderList(Context context, String modulePageType) {
        Intent intent = new Intent(context, QjOrderListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                modulePageType);
        context.startActivity(intent);
    }
}
