package unnamed;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * Keeps the application and the activity the app last came back to the foreground with, for services that need
 * them.
 */
public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    private Application application;
    private WeakReference<Activity> foregroundActivity;
    private long foregroundTime;

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void notifyForeground(Activity activity) {
        foregroundActivity = new WeakReference<>(activity);
        foregroundTime = System.currentTimeMillis();
    }
}
