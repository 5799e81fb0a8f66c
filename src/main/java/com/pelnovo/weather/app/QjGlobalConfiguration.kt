/*
 * Hooks this module into the shared ConfigModule setup: injectAppLifecycle appends an
 * AppLifecycleImpl3. The HTTP options and the activity and fragment lifecycle lists are left
 * unchanged.
 */
package com.pelnovo.weather.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import unnamed.AppLifecycle
import unnamed.AppLifecycleImpl3
import unnamed.ConfigModule
import unnamed.HttpClientConfig

/** 天气业务模块的配置：应用创建时把 Application 交给本模块的 [QjMainApp]。 */
class QjGlobalConfiguration : ConfigModule {
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        // Appends rather than replaces, so hooks added by other modules stay registered.
        lifecycles.add(AppLifecycleImpl3())
    }

    override fun applyOptions(context: Context, builder: HttpClientConfig.Builder) {
    }

    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: List<Application.ActivityLifecycleCallbacks>
    ) {
    }

    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>
    ) {
    }
}
