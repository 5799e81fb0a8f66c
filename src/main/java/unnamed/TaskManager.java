package unnamed;

import android.content.Context;

/**
 * The user's tasks on a page (viewing the panorama a while as a member, listening to a broadcast): a task that is
 * done is kept with the day it was done, under the task's key.
 */
public class TaskManager {

    public TaskManager(Context context) {
    }

    /** The task is done now. */
    public void trigger(String task) {
        completeTask(task);
    }

    public void completeTask(String task) {
        PreferenceHelper.getInstance().putString(task, DateUtils7.getCurrentDate());
    }
}
