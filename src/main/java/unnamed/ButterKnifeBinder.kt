/*
 * Picks the ButterKnife.bind overload that matches the runtime type of the binding source. It also
 * reports whether binding is switched on, from a shared checker flag and a private mode value.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.View
import butterknife.ButterKnife
import butterknife.Unbinder

class ButterKnifeBinder {
    companion object {
        private var BINDING_MODE: Int = -1

        @JvmStatic
        fun bind(target: Any?, source: Any?): Unbinder {
            // Activity, View and Dialog each use their own overload. Any other source, null
            // included, returns Unbinder.EMPTY without reading target, so a null target only
            // throws when the source matches.
            return when {
                source is Activity -> ButterKnife.bind(target!!, source)
                source is View -> ButterKnife.bind(target!!, source)
                source is Dialog -> ButterKnife.bind(target!!, source)
                else -> Unbinder.EMPTY
            }
        }

        fun isBindingEnabled(): Boolean {
            return ClassChecker.isEnabled && BINDING_MODE == 1
        }
    }
}
