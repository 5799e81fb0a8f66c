/*
 * Registers the video module's app lifecycle hook, AppLifecycleCallbacks3, with the configuration
 * framework. Activity and fragment lifecycles and HTTP client options are left untouched.
 */
package com.module.video.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import unnamed.AppLifecycle
import unnamed.AppLifecycleCallbacks3
import unnamed.ConfigModule
import unnamed.HttpClientConfig

class QjGlobalConfiguration : ConfigModule {
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        // A new instance is added on every call, so calling this twice registers two callbacks.
        lifecycles.add(AppLifecycleCallbacks3())
    }

    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: List<Application.ActivityLifecycleCallbacks>
    ) {
    }

    override fun injectFragmentLifecycle(
        context: Context,  lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>
    ) {
    }

    override fun applyOptions(context: Context, builder: HttpClientConfig.Builder) {
    }


}
