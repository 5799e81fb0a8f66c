package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/** Work a module hooks into the Application's lifecycle (collected from the ConfigModules by {@link AppDelegate}). */
public interface AppLifecycle {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
