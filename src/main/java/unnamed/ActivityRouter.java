package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens an ARouter page by its route path, passing the bundle as the page's extras.
 */
public class ActivityRouter {

    public static void navigate(Context context, String path, Bundle bundle) {
        ServiceLocator.getInstance().build(path).with(bundle).navigation(context);
    }

    public static void start(Context context, String path, Bundle bundle) {
        navigate(context, path, bundle);
    }

    public static void open(Context context, String path, Bundle bundle) {
        navigate(context, path, bundle);
    }

    public static void route(Context context, String path, Bundle bundle) {
        navigate(context, path, bundle);
    }
}
