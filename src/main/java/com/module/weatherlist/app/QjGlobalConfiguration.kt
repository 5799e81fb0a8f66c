/*
 * Adds one app lifecycle handler through the configuration-module mechanism, and contributes
 * nothing to activity or fragment lifecycles or to the HTTP client builder.
 */
package com.module.weatherlist.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import unnamed.AppLifecycle
import unnamed.AppLifecycleCallbacks
import unnamed.ConfigModule
import unnamed.HttpClientConfig

class QjGlobalConfiguration : ConfigModule {

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        // A new instance is added on each call, so calling this twice registers two handlers.
        lifecycles.add(AppLifecycleCallbacks())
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

    override fun applyOptions(context: Context, builder: HttpClientConfig.Builder) {

    }

}
