/*
 * Registers an app-level lifecycle with the host framework through ConfigModule; only
 * injectAppLifecycle contributes anything, and the HTTP, activity and fragment hooks are left
 * empty.
 */
package com.module.surrounding.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import unnamed.AppLifecycle
import unnamed.AppLifecycleImpl
import unnamed.ConfigModule
import unnamed.HttpClientConfig

class QjGlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: HttpClientConfig.Builder) {}

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        // Appends rather than replaces, so lifecycles already in the list stay registered.
        lifecycles.add(AppLifecycleImpl())
    }
    override fun injectActivityLifecycle(context: Context, lifecycles: List<Application.ActivityLifecycleCallbacks?>) {}

    override fun injectFragmentLifecycle(context: Context, lifecycles: List<FragmentManager.FragmentLifecycleCallbacks?>) {}
}
