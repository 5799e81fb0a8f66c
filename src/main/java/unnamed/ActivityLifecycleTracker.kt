/*
 * Feeds activity lifecycle callbacks into a per-activity RxJava subject, so each activity
 * implementing LifecycleOwner2 emits CREATE, START, RESUME, PAUSE, STOP and DESTROY to its
 * subscribers. Other activities are ignored. When a LifecycleOwner2 that is also a
 * FragmentActivity is created, the injected fragment callbacks are also registered on its fragment
 * manager, recursively into child fragments.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jess.arms.integration.lifecycle.FragmentLifecycleForRxLifecycle
import dagger.Lazy
import io.reactivex.subjects.Subject
import kotlin.jvm.JvmField

class ActivityLifecycleTracker(
) : Application.ActivityLifecycleCallbacks {

    /**
     * Must be assigned before any LifecycleOwner2 FragmentActivity is created, because
     * onActivityCreated dereferences it with !! and would throw a NullPointerException.
     */
    @JvmField
    var fragmentLifecycleCallbacks: Lazy<FragmentLifecycleForRxLifecycle>? = null

    /**
     * The cast is unchecked, so callers must pass a LifecycleOwner2. Every callback here checks
     * this before calling it.
     */
    fun lifecycleSubject(activity: Activity?): Subject<LifecycleEvent> =
        (activity as LifecycleOwner2).provideLifecycleSubject()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is LifecycleOwner2) {
            lifecycleSubject(activity).onNext(LifecycleEvent.CREATE)
            (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks!!.get(), true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is LifecycleOwner2) {
            lifecycleSubject(activity).onNext(LifecycleEvent.DESTROY)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is LifecycleOwner2) {
            lifecycleSubject(activity).onNext(LifecycleEvent.PAUSE)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is LifecycleOwner2) {
            lifecycleSubject(activity).onNext(LifecycleEvent.RESUME)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is LifecycleOwner2) {
            lifecycleSubject(activity).onNext(LifecycleEvent.START)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is LifecycleOwner2) {
            lifecycleSubject(activity).onNext(LifecycleEvent.STOP)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

}
