/*
 * Keeps a process-wide list of live activities plus a separately set current activity, and uses
 * them to launch activities, show messages and shut the app down. getInstance creates the single
 * instance lazily, and init stores the Application, so init must follow getInstance. addActivity,
 * removeActivity and finishAllActivities change the list under the class lock, while
 * getTopActivity reads its last entry. startActivity and showSnackbar fall back to the Application
 * when no activity is available.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Process
import android.view.View
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.LinkedList
import kotlin.system.exitProcess

class AppActivityManager {

    private var application: Application? = null
    private val tag by lazy { this::class.java.simpleName }
    private var currentActivity: Activity? = null
    private var activities: MutableList<Activity>? = null

    companion object {

        @Volatile
        private var instance: AppActivityManager? = null

        @JvmStatic
        fun getInstance(): AppActivityManager {
            // The outer check skips the lock once the instance exists; the inner check stops two
            // threads that both saw null from each creating one, and @Volatile makes the stored
            // instance visible to other threads.
            if (instance == null) {
                synchronized(AppActivityManager::class.java) {
                    if (instance == null) {
                        instance = AppActivityManager()
                    }
                }
            }
            return instance!!
        }
    }

    fun init(application: Application): AppActivityManager {
        this.application = application
        // Returns the instance field rather than this, so init only works after getInstance has
        // created it.
        return instance!!
    }

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity) {
        synchronized(AppActivityManager::class.java) {
            val activities = getActivities()
            // Repeated adds are ignored, so each activity appears once and keeps its first
            // position.
            if (!activities.contains(activity)) {
                activities.add(activity)
            }
        }
    }

    /**
     * 移除Activity
     */
    fun removeActivity(activity: Activity) {
        // The list is still null if nothing was ever added; this logs and returns without creating
        // it.
        if (null == activities) {
            TagLogger.tag(tag).log(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            return
        }
        synchronized(AppActivityManager::class.java) {
            activities!!.remove(activity)
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun getTopActivity(): Activity? {
        if (null == activities) {
            TagLogger.tag(tag).log(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            return null
        }
        // The last element is the most recently added activity still listed: after adding A then B
        // it returns B, and after removing B it returns A; an empty list gives null.
        return if (activities!!.size > 0) activities!![activities!!.size - 1] else null
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivities() {
        synchronized(AppActivityManager::class.java) {
            val iterator = getActivities().iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Each entry leaves the list through the iterator before finish() is called, so
                // the list is empty when the loop ends.
                iterator.remove()
                next.finish()
            }
        }
    }

    fun startActivity(activityClass: Class<*>) {
        // Uses the stored Application as the Intent's package context, so init must have run.
        startActivity(Intent(application, activityClass))
    }

    /**
     * 将数据运输到TargetActivity中去
     *
     * @param intent 要封装的Intent
     */
    fun startActivity(intent: Intent) {
        val topActivity = getTopActivity()
        if (null == topActivity) {
            TagLogger.tag(tag).log(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; this
            // assignment replaces any flags the caller had set.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application!!.startActivity(intent)
        } else {
            topActivity.startActivity(intent)
        }
    }

    fun getActivities(): MutableList<Activity> {
        if (activities == null) {
            // Created on first use, so getActivities never returns null.
            activities = LinkedList()
        }
        return activities!!
    }

    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    fun setCurrentActivity(currentActivity: Activity?) {
        // Set only by callers and independent of the list; removeActivity does not clear it.
        this.currentActivity = currentActivity
    }

    fun showSnackbar(text: String?, duration: Boolean) {
        // Gives up only when both sources are empty; the action below prefers currentActivity and
        // then the top of the list, resolved again when it runs.
        if (currentActivity == null && getTopActivity() == null) {
            TagLogger.tag(tag).log(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            return
        }
        //这里切换到主线程执行Snackbar显示
        Completable.fromAction {
            // When the switch is off, a toast through the Application is shown instead.
            if (SnackbarSwitch.enabled) {
                var activity = currentActivity
                if (activity == null) {
                    activity = getTopActivity()
                }
                val viewGroup = activity!!.window.decorView
                    .findViewById<View>(android.R.id.content)
                // A true duration maps to LENGTH_LONG and false to LENGTH_SHORT.
                Snackbar.make(
                    viewGroup, text!!, if (duration) Snackbar.LENGTH_LONG
                    else Snackbar.LENGTH_SHORT
                ).show()
            } else {
                UiHelper.showToast(application, text)
            }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    fun exitApp() {
        try {
            // Activities are finished before the process is killed; any exception thrown here is
            // printed and swallowed.
            this.finishAllActivities()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
