/*
 * Holds one dialog result and closes its dialog on every pause of the lifecycle it observes;
 * QjFlashHotActivity registers it only while its splash ad isn't ready.
 */
package com.caldara.main.modules.flash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import unnamed.FullInteractionAdHelper

// Dismisses the pending dialog once the activity pauses.
class PauseDismissObserver(private val pojo: FullInteractionAdHelper.DialogResult) :
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // A result whose dialog is null is skipped.
        pojo.dialog?.dismiss()
    }
}
