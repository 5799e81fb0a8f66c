package unnamed;

import android.content.Context;

/**
 * The application context of the user centre, kept when the user service is set up at start.
 */
public final class AppHolder {

    public static Context context;

    private AppHolder() {
    }

    public static void init(Context context) {
        AppHolder.context = context.getApplicationContext();
    }
}
