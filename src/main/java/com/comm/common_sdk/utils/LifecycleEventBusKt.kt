/*
 * Ties EventBus registration to a lifecycle, subscribing either the owner itself or another
 * object.
 */
@file:JvmName("LifecycleEventBusKt")

package com.comm.common_sdk.utils

import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.registerEventBus() {
    this.lifecycle.addObserver(EventBusUtil(this))
}

fun LifecycleOwner.registerEventBusSubscriber(subscriber: Any) {
    this.lifecycle.addObserver(EventBusUtil(subscriber))
}
