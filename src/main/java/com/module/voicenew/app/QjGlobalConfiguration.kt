/*
 * Plugs app-level setup into the ConfigModule hooks by adding a single AppCallbacks to the
 * application lifecycle list. The HTTP client builder and the activity and fragment lifecycle
 * lists are left untouched, so those hooks add nothing.
 */
package com.module.voicenew.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import unnamed.AppCallbacks
import unnamed.AppLifecycle
import unnamed.ConfigModule
import unnamed.HttpClientConfig

class QjGlobalConfiguration : ConfigModule {

    /**
     * The builder keeps its defaults.
     */
    override fun applyOptions(context: Context, builder: HttpClientConfig.Builder) { }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle?>) {
        lifecycles.add(AppCallbacks())
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks?>) {

    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks?>) {

    }

}
