/*
 * Ties an activity to its host hooks: onCreate registers it on the event bus when the host opts in
 * and passes the host the app component, and onDestroy unregisters it and clears both references.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

class ActivityLifecycleDelegate(activity: Activity) : ActivityLifecycle {
    @JvmField
    var activity: Activity? = activity
    @JvmField
    var host: ActivityHost? = activity as ActivityHost

    override fun onPause() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (host!!.useEventBus()) {
            EventBusHelper.getInstance().register2(this.activity!!)
        }
        host!!.setupActivityComponent(UiHelper.getAppComponent(this.activity!!))
    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        if (host != null) {
            if (host!!.useEventBus()) {
                EventBusHelper.getInstance().unregister2(this.activity!!)
            }
        }
        host = null
        this.activity = null
    }
}
