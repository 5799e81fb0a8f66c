/*
 * Delivers a login event to a callback once, tied to a lifecycle owner. Construction adds this
 * observer to the owner's lifecycle, and ON_CREATE registers it on the event bus. It is
 * unregistered either after the first login event or at ON_DESTROY.
 */
package com.module.core.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.service.user.event.QjLoginEvent
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.LoginCallback

class QjLoginEventObserver(
    val lifecycleOwner: LifecycleOwner,
    val callback: LoginCallback,
    val loginSource: String?
) : LifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        EventBus.getDefault().register(this)
    }

    // One-shot: unregisters after the first login event, whatever its source
    @Subscriber(mode = ThreadMode.MAIN)
    private fun onLoginEvent(loginEvent: QjLoginEvent) {
        // A null loginSource accepts events from any source; otherwise only events whose
        // fromSource matches reach the callback.
        if (loginSource == null || loginEvent.fromSource == loginSource) {
            callback.onLoginEvent(loginEvent)
        }
        lifecycleOwner.lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }
}
