package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * A module's framework configuration, named in the manifest's meta-data and loaded by {@link MetaDataServiceLoader}:
 * its network options and the lifecycle callbacks it adds.
 */
public interface ConfigModule {
    void applyOptions(@NonNull Context context, @NonNull HttpClientConfig.Builder builder);

    void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycle> lifecycles);

    void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles);

    void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
