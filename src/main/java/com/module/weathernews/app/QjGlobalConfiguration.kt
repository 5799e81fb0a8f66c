/*
 * Implements ConfigModule so the framework can collect this module's setup. Only the app lifecycle
 * hook contributes anything. The HTTP, activity and fragment hooks leave their arguments
 * untouched, and the last two receive read-only lists.
 */
package com.module.weathernews.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import unnamed.AppLifecycle
import unnamed.ApplicationHooks
import unnamed.ConfigModule
import unnamed.HttpClientConfig

class QjGlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: HttpClientConfig.Builder) {}

    /**
     * Appends to the list the caller passes in, so any lifecycles already in it are kept.
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        //添加一个 Application 的生命周期回调
        lifecycles.add(ApplicationHooks())
    }

    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: List<Application.ActivityLifecycleCallbacks>,
    ) {}

    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>,
    ) {
    }
}
