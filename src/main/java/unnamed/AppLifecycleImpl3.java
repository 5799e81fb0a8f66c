/*
 * Application lifecycle hook whose only work is to store the Application in QjMainApp's static
 * field during onCreate; the attach and terminate callbacks do nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.pelnovo.weather.app.QjMainApp;

/**
 * Application 生命周期回调实现
 */
public class AppLifecycleImpl3 implements AppLifecycle {

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        QjMainApp.application = application;
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
