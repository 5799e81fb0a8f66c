// Stands in for AndroidEventBus' org.simple.eventbus.ThreadMode: the thread a subscriber method is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main looper. */
    MAIN
}
