/*
 * Keeps a queue of popup dialogs in a TreeMap keyed by integer priority and shows them one at a
 * time, lowest key first. Some keys are fixed ids; others are worked out in initDefaultTasks from
 * remote-configured key lists and stored in DialogPriority fields. setActivity or
 * attachAndShowNext subscribes an Observable whose emitter is kept in a static field. showNextTask
 * pushes the head item into that emitter, and the subscriber builds a handler through
 * buildTaskDialog. It gives that handler a DialogController whose callbacks record shown dialogs,
 * remove the head, pause, or advance the queue. Until a subscription exists, showNextTask emits
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.service.main.WeatherMainService;
import com.service.upgrade.bean.OsUpgradeShowInfoEntity;
import com.pelnovo.weather.helper.dialog.QjHuaFeiShowTask;
import com.pelnovo.weather.helper.dialog.QjLuckDraw5Task;
import com.pelnovo.weather.helper.dialog.QjLuckDraw6Task;
import com.pelnovo.weather.helper.dialog.QjShoppingTask;
import com.pelnovo.weather.helper.dialog.QjTsYyw3Task;
import com.pelnovo.weather.helper.dialog.QjWeatherReminderTask;
import com.pelnovo.weather.helper.dialog.QjYyw1Task;
import com.pelnovo.weather.helper.dialog.QjYyw2Task;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.jvm.functions.Function1;

public class TaskDialogManager {

    /**
     * Computed once at class load through StringDecoder.
     */
    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Singleton holder; getInstance fills it and clearInstance empties it, after which the next
     * getInstance builds a fresh queue.
     */
    public static volatile TaskDialogManager instance;
    /**
     * Static, so it is shared by every instance; it stays null until subscribeTasks is subscribed,
     * and while null, showNextTask does nothing and getCurrentTaskId returns -1.
     */
    public static ObservableEmitter<PopupItem> emitter;
    /**
     * Dialogs reported back through DialogController.attachDialog, kept so dismissAll can close
     * them together.
     */
    public final List<Dialog> dialogs = new ArrayList<>();
    /**
     * Sorted by key ascending, so firstKey is always the next item to show; putting an existing
     * key replaces its item rather than adding a second one.
     */
    public final TreeMap<Integer, PopupItem> tasks = new TreeMap<>();
    public FragmentActivity activity;
    /**
     * -1 means no recorded task; onActivityStart records the head here so that onTaskFinished
     * removes that id instead of whatever is at the head then.
     */
    public int currentTaskId = -1;
    /**
     * Stays false until initTasks runs; createTask copies it into each new item's dismissed flag.
     */
    public boolean loaded = false;
    public boolean paused = false;
    /**
     * Limits the single-task-mode refill in onTaskFinished to one per reset; initDefaultTasks and
     * initTasks set it back to zero.
     */
    public int stepCount = 0;
    /**
     * Set by cancelTasks whenever id 3 is among the cancelled ids, or directly through
     * setTask3Shown.
     */
    public boolean task3Shown = false;

    /**
     * Fills the queue right away, so the first getInstance call already returns a populated map.
     */
    public TaskDialogManager() {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        initDefaultTasks();
    }

    /**
     * Builds the manager inside a lock on the class when the field is null and otherwise returns
     * the stored object.
     */
    public static TaskDialogManager getInstance() {
        if (instance == null) {
            synchronized (TaskDialogManager.class) {
                instance = new TaskDialogManager();
            }
        }
        return instance;
    }

    /**
     * Stores the emitter statically and returns the same object.
     */
    public static ObservableEmitter setEmitter(ObservableEmitter observableEmitter) {
        emitter = observableEmitter;
        return observableEmitter;
    }

    /**
     * Static bridge called from the anonymous DialogController in subscribeTasks.
     */
    public static void addDialogFor(TaskDialogManager manager, Dialog dialog) {
        manager.addDialog(dialog);
    }

    /**
     * Static bridge called from the anonymous subscriber in subscribeTasks.
     */
    public static BaseRequestHandler createDialog(TaskDialogManager manager, FragmentActivity activity2, PopupItem popupItem) {
        return manager.buildTaskDialog(activity2, popupItem);
    }

    /**
     * Puts the fixed ids first, then assigns the remote priorities. In TreeMap order, ids such as
     * 1 to 6 come before the remote ones placed at 5005 and up or 6000 and up. A DialogPriority
     * field whose key is missing from the list keeps whatever value it held before.
     */
    public final void initDefaultTasks() {
        this.tasks.put(1, createTask(1));
        this.tasks.put(2, createTask(2));
        this.tasks.put(3, createTask(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.tasks.put(4, createSimpleTask(4));
        this.tasks.put(5, createTask(5));
        this.tasks.put(6, createTask(6));
        this.tasks.put(201, createTask(201));
        this.tasks.put(200, createTask(200));
        this.tasks.put(100, createTask(100));
        if (TaskStackManager.Companion.isSingleTaskMode()) {
            String[] ahppp2List = AppConfig2.getAhppp2List();
            if (ahppp2List != null) {
                for (int index = 0; index < ahppp2List.length; index++) {
                    String key = ahppp2List[index];
                    // Each key's priority is its position plus 6000, so the third entry gets 6002
                    // and list order becomes display order.
                    int priority = index + 6000;
                    if (InterstitialAdPresenter.adPositionKey.equals(key)) {
                        DialogPriority.interstitialPriority = priority;
                    } else if (QjHuaFeiShowTask.showKey.equals(key)) {
                        DialogPriority.huaFeiPriority = priority;
                    } else if (SwitchPresenter.prefKey.equals(key)) {
                        DialogPriority.reminderPriority = priority;
                    } else if (QjLuckDraw6Task.TASK_KEY.equals(key)) {
                        DialogPriority.luckDraw6Priority = priority;
                    } else if (QjLuckDraw5Task.TASK_KEY.equals(key)) {
                        DialogPriority.luckDraw5Priority = priority;
                    } else if (QjShoppingTask.TASK_KEY.equals(key)) {
                        DialogPriority.shoppingPriority = priority;
                    } else if (QjYyw1Task.PREF_KEY.equals(key)) {
                        DialogPriority.serviceGateSimplePriority = priority;
                    } else if (QjYyw2Task.dialogFlagKey.equals(key)) {
                        DialogPriority.serviceWaitPriority = priority;
                    } else if (QjTsYyw3Task.PREF_KEY.equals(key)) {
                        DialogPriority.serviceGatePriority = priority;
                    } else if (ServiceStartupPresenter.TAG.equals(key)) {
                        DialogPriority.giftPriority = priority;
                    } else if (QjWeatherReminderTask.PREF_KEY.equals(key)) {
                        DialogPriority.weatherReminderPriority = priority;
                    }
                }
                // After the priorities are set, addAllTasks queues only the keys present in the
                // same list; stepCount is reset so onTaskFinished may refill once more.
                TaskStackManager.Companion.refreshTasks(AppConfig2.getAhppp2Count());
                this.stepCount = 0;
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                addAllTasks();
            }
        } else {
            String[] ahppList = AppConfig2.getAhppList();
            String[] acp28pList = AppConfig2.getAcp28pList();
            if (ahppList != null) {
                for (int index = 0; index < ahppList.length; index++) {
                    String key = ahppList[index];
                    // Gives the same result on every pass, since neither the list nor the searched
                    // key changes inside the loop.
                    int anchorIndex = ArrayUtilsKt.indexOf(ahppList, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int keyIndex = ArrayUtilsKt.indexOf(ahppList, key);
                    // entries after the anchor leave room for the nested sub-list priorities
                    int base = 5005;
                    if (keyIndex > anchorIndex && acp28pList != null) {
                        base = 5005 + acp28pList.length;
                    }
                    // Example: with four keys, the anchor at index 1 and a sub-list of two,
                    // indices 0 and 1 give 5005 and 5006, while indices 2 and 3 give 5009 and
                    // 5010.
                    int priority = base + index;
                    Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        DialogPriority.interstitialPriority = priority;
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        DialogPriority.huaFeiPriority = priority;
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        DialogPriority.reminderPriority = priority;
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        if (acp28pList != null) {
                            // Sub-list entries take the parent's priority plus 1 to n; a parent at
                            // 5006 with two sub-keys yields 5007 and 5008. Sub-keys matching
                            // neither luck-draw key still use up a slot but set no field.
                            for (int offset = 1; offset <= acp28pList.length; offset++) {
                                String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                                String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                                int subPriority = priority + offset;
                                Log.w(logTag, logPrefix + subPriority);
                                String subKey = acp28pList[offset - 1];
                                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(subKey)) {
                                    DialogPriority.luckDraw5Priority = subPriority;
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(subKey)) {
                                    DialogPriority.luckDraw6Priority = subPriority;
                                }
                            }
                        }
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        DialogPriority.shoppingPriority = priority;
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        DialogPriority.giftPriority = priority;
                    }
                }
            }
            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The sub-list is passed on so the two luck-draw tasks are queued only when their keys
            // appear in it.
            addDefaultTasks(acp28pList);
        }
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Id 13001 is queued only once the launch count has reached the configured level.
        if (isVersionOk()) {
            this.tasks.put(13001, createTask(13001));
        }
    }

    /**
     * Null dialogs are ignored.
     */
    public final void addDialog(Dialog dialog) {
        List<Dialog> list;
        if (dialog != null && (list = this.dialogs) != null) {
            list.add(dialog);
        }
    }

    /**
     * Observable.create runs the subscribe callback at subscription time, so the static emitter is
     * set before this method returns. Each call replaces it, so only the latest subscription
     * receives items. With no scheduler set, accept runs on the thread that calls showNextTask.
     */
    public final void subscribeTasks(final FragmentActivity activity2) {
        Observable.create(new ObservableOnSubscribe<PopupItem>() {
            @Override
            public void subscribe(ObservableEmitter<PopupItem> observableEmitter) throws Exception {
                TaskDialogManager.setEmitter(observableEmitter);
            }
        }).subscribe(new Consumer<PopupItem>() {
            @Override
            public void accept(PopupItem popupItem) throws Exception {
                BaseRequestHandler createDialog = TaskDialogManager.createDialog(TaskDialogManager.this, activity2, popupItem);
                // The handler reports back through these callbacks. dismissDialog removes the
                // finished task and moves to the next, showDialog drops the head without
                // advancing, and setLoadingVisible only toggles the paused flag.
                createDialog.setDialogController(new DialogController() {
                    @Override
                    public void attachDialog(Dialog dialog) {
                        TaskDialogManager.addDialogFor(TaskDialogManager.this, dialog);
                    }

                    @Override
                    public void dismissDialog() {
                        TaskDialogManager.this.onTaskFinished();
                    }

                    @Override
                    public void setLoadingVisible(boolean isPaused) {
                        TaskDialogManager.this.setPaused(isPaused);
                    }

                    @Override
                    public void showDialog() {
                        TaskDialogManager.this.dropHeadTask();
                    }
                });
                // The controller is set first so that callbacks fired while handling reach this
                // manager.
                createDialog.handleResult(popupItem);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) throws Exception {
                // In RxJava the sequence ends after an error, so later emits reach no subscriber
                // until subscribeTasks runs again.
                Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + th.getMessage());
            }
        });
    }

    /**
     * Removes the ids without touching the display; unlike cancelTasks, it never advances the
     * queue. Ids not present are skipped silently.
     */
    public void removeTasks(Integer... numArr) {
        StringBuilder sb = new StringBuilder();
        for (Integer num : numArr) {
            sb.append(num);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((Object) sb));
        for (Integer num2 : numArr) {
            this.tasks.remove(num2);
        }
    }

    /**
     * Single-id form of removeTasks; it does not show the next task either.
     */
    public void removeTask(Integer num) {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + num);
        this.tasks.remove(num);
    }

    /**
     * Adds nothing unless isVersionOk passes. The two luck-draw tasks depend on the sub-list. The
     * other five are queued at their current DialogPriority values whether or not their keys were
     * in the remote list. Fields sharing a value collapse into one entry, and the later put wins.
     */
    public final void addDefaultTasks(String[] strArr) {
        if (isVersionOk()) {
            this.tasks.put(Integer.valueOf(DialogPriority.interstitialPriority), createTask(DialogPriority.interstitialPriority));
            this.tasks.put(Integer.valueOf(DialogPriority.huaFeiPriority), createTask(DialogPriority.huaFeiPriority));
            this.tasks.put(Integer.valueOf(DialogPriority.reminderPriority), createTask(DialogPriority.reminderPriority));
            if (containsPackage(strArr, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.tasks.put(Integer.valueOf(DialogPriority.luckDraw5Priority), createTask(DialogPriority.luckDraw5Priority));
            }
            if (containsPackage(strArr, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.tasks.put(Integer.valueOf(DialogPriority.luckDraw6Priority), createTask(DialogPriority.luckDraw6Priority));
            }
            this.tasks.put(Integer.valueOf(DialogPriority.shoppingPriority), createTask(DialogPriority.shoppingPriority));
            this.tasks.put(Integer.valueOf(DialogPriority.giftPriority), createTask(DialogPriority.giftPriority));
        }
    }

    /**
     * Returns false for a null array. Otherwise it searches for the first element equal to str and
     * treats a non-empty match as found. Any exception during the search also yields false.
     */
    public final boolean containsPackage(String[] strArr, final String str) {
        if (strArr == null) {
            return false;
        }
        try {
            return !TextUtils.isEmpty((String) CollectionsUtilKt.findFirstInArray(strArr, new Function1<String, Boolean>() {
                @Override
                public Boolean invoke(String item) {
                    return Boolean.valueOf(str.equals(item));
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Items created after initTasks get dismissed set to true, since loaded is true by then.
     */
    public final PopupItem createTask(int i) {
        PopupItem popupItem = new PopupItem();
        popupItem.priority = i;
        popupItem.dismissed = this.loaded;
        return popupItem;
    }

    /**
     * Leaves dismissed at its default, unlike the single-argument form.
     */
    public final PopupItem createTask(int i, String title) {
        PopupItem popupItem = new PopupItem();
        popupItem.priority = i;
        popupItem.title = title;
        return popupItem;
    }

    /**
     * Marks the item cancelable and leaves the other flags at their defaults.
     */
    public final PopupItem createSimpleTask(int i) {
        PopupItem popupItem = new PopupItem();
        popupItem.priority = i;
        popupItem.cancelable = true;
        return popupItem;
    }

    /**
     * Clears only the singleton field; the static emitter and any live subscription stay in place.
     */
    public void clearInstance() {
        instance = null;
    }

    /**
     * Each non-null activity adds one more subscription, which takes over the static emitter;
     * passing null only clears the field.
     */
    public void setActivity(FragmentActivity activity2) {
        this.activity = activity2;
        if (activity2 != null) {
            subscribeTasks(activity2);
        }
    }

    public void setTask3Shown(boolean shown) {
        this.task3Shown = shown;
    }

    public boolean isTask3Shown() {
        return this.task3Shown;
    }

    /**
     * Returns the head key when its item is missing or has canceledOnTouchOutside set, the same
     * case in which showNextTask declines to emit. It returns -1 when there is no emitter, the map
     * is empty, or the head is an ordinary item.
     */
    public int getCurrentTaskId() {
        if (emitter == null || this.tasks.size() <= 0) {
            return -1;
        }
        int intValue = this.tasks.firstKey().intValue();
        PopupItem popupItem = this.tasks.get(Integer.valueOf(intValue));
        if (popupItem == null || popupItem.canceledOnTouchOutside) {
            return intValue;
        }
        return -1;
    }

    public void setPaused(boolean isPaused) {
        this.paused = isPaused;
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * Reads the head before removing anything. If the map is empty, firstKey throws, the method
     * returns, and only task3Shown may have changed. The threshold becomes the larger of the old
     * head and the largest cancelled id. Example: head 1, cancel 1 and 3, threshold 3. A new head
     * of 4 is shown, but a remaining 2 is not.
     */
    public void cancelTasks(Integer... numArr) {
        StringBuilder sb = new StringBuilder();
        for (Integer num : numArr) {
            if (num.intValue() == 3) {
                this.task3Shown = true;
            }
            sb.append(num);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        int i = 0;
        try {
            i = this.tasks.firstKey().intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString());
        for (Integer num2 : numArr) {
            this.tasks.remove(num2);
            if (i < num2.intValue()) {
                i = num2.intValue();
            }
        }
        if (!this.tasks.isEmpty() && this.tasks.firstKey().intValue() >= i) {
            showNextTask();
        }
    }

    /**
     * Advances only when the removed id sat before every remaining key, meaning it was the head.
     * With {1, 3}, cancelling 1 shows 3, while cancelling 3 leaves 1 alone. Unknown ids are only
     * logged.
     */
    public void cancelTask(Integer num) {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + num);
        if (this.tasks.containsKey(num)) {
            this.tasks.remove(num);
            if (!this.tasks.isEmpty() && this.tasks.firstKey().intValue() >= num.intValue()) {
                showNextTask();
                return;
            }
            return;
        }
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + num);
    }

    /**
     * Records the head before initTasks adds more entries. When nothing is recorded, it either
     * starts showing or pauses, depending on whether the service supports dialogs in fragments.
     */
    public void onActivityStart(Activity activity2) {
        WeatherMainService weatherMainService = ServiceLocator.getInstance().getService(WeatherMainService.class);
        this.currentTaskId = getCurrentTaskId();
        initTasks(AppConfig2.getAcp28pList());
        if (this.currentTaskId == -1) {
            if (weatherMainService.supportShowDialogInFragment()) {
                getInstance().showNextTask();
            } else {
                getInstance().setPaused(true);
            }
        }
    }

    /**
     * Fills task 3 with its fragment, title and callback, then shows it only if it is already at
     * the head; it does nothing when task 3 is not queued.
     */
    public void updateFragmentTask(Fragment fragment, String str, AdLoadCallback adLoadCallback) {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        PopupItem popupItem = this.tasks.get(3);
        if (popupItem != null) {
            popupItem.fragment = fragment;
            popupItem.title = str;
            popupItem.callback = adLoadCallback;
            showIfHead(popupItem);
        }
    }

    /**
     * Attaches the callback to task 5 and shows it only if it is at the head.
     */
    public void updateTaskFive(AdLoadCallback adLoadCallback) {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        PopupItem popupItem = this.tasks.get(5);
        if (popupItem != null) {
            popupItem.callback = adLoadCallback;
            showIfHead(popupItem);
        }
    }

    /**
     * When task 4 is absent, cancelTask only logs, because it finds no key to remove.
     */
    public void updateTaskFour(String content, String pageName, AdLoadCallback adLoadCallback) {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        PopupItem popupItem = this.tasks.get(4);
        if (popupItem != null) {
            popupItem.content = content;
            popupItem.pageName = pageName;
            popupItem.callback = adLoadCallback;
            showIfHead(popupItem);
        } else {
            cancelTask(4);
        }
    }

    /**
     * When task 2 is at the head, the upgrade item is not queued and dismissListener is told right
     * away. Otherwise the item is stored at 10011, replacing any earlier one. It is shown
     * immediately only when it is the sole entry and otherwise waits its turn.
     */
    public void enqueueUpgrade(String tag, String url, OsUpgradeShowInfoEntity osUpgradeShowInfoEntity, boolean shown, NewVersionCallback clickListener, DialogShowListener dismissListener) {
        if (this.tasks.size() <= 0 || this.tasks.firstKey().intValue() != 2) {
            PopupItem createTask = createTask(10011);
            createTask.tag = tag;
            createTask.url = url;
            createTask.upgradeInfo = osUpgradeShowInfoEntity;
            createTask.clickListener = clickListener;
            createTask.dismissListener = dismissListener;
            createTask.shown = shown;
            this.tasks.put(Integer.valueOf(10011), createTask);
            if (this.tasks.size() == 1) {
                showNextTask();
                return;
            }
            return;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Emits only when this item's priority is the current smallest key, so an update to a task
     * further back never jumps the queue.
     */
    public final void showIfHead(PopupItem popupItem) {
        if (this.tasks.size() > 0 && this.tasks.firstKey().intValue() == popupItem.priority) {
            showNextTask();
        }
    }

    /**
     * Replaces any existing task 3 with a fresh item before filling it in, so earlier fragment
     * data is dropped.
     */
    public void addFragmentTask(Fragment fragment, String str, AdLoadCallback adLoadCallback) {
        this.tasks.put(3, createTask(3, str));
        updateFragmentTask(fragment, str, adLoadCallback);
    }

    /**
     * Replaces any item already queued under the same id.
     */
    public void addTask(int i) {
        this.tasks.put(Integer.valueOf(i), createTask(i));
    }

    /**
     * Example: 3 launches against a level of 5 gives false, which blocks the 13001 task and all
     * remote tasks.
     */
    public final boolean isVersionOk() {
        int launchCount = AppUsageStore.getLaunchCount();
        int alertNoticeLevel = AppConfig2.getAlertNoticeLevel();
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + launchCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + alertNoticeLevel);
        return launchCount >= alertNoticeLevel;
    }

    /**
     * Closes every recorded dialog, then forgets them all; the task queue itself is left
     * unchanged.
     */
    public void dismissAll() {
        List<Dialog> list = this.dialogs;
        if (list != null) {
            for (Dialog dialog : list) {
                dismissSafely(dialog);
            }
            List<Dialog> list2 = this.dialogs;
            if (list2 != null) {
                list2.clear();
            }
        }
    }

    /**
     * Emits the head without removing it; removal happens later through the controller callbacks.
     * A head with canceledOnTouchOutside set blocks the whole queue until it is removed.
     */
    public void showNextTask() {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tasks);
        if (emitter != null && this.tasks.size() > 0) {
            PopupItem popupItem = this.tasks.get(this.tasks.firstKey());
            if (popupItem != null && !popupItem.canceledOnTouchOutside) {
                emitter.onNext(popupItem);
            }
        }
    }

    /**
     * Subscribes only when no activity has been stored; it does not store the given activity, so
     * repeated calls keep subscribing.
     */
    public void attachAndShowNext(FragmentActivity activity2) {
        if (this.activity == null && activity2 != null) {
            subscribeTasks(activity2);
        }
        showNextTask();
    }

    /**
     * Skips dialogs whose owning activity is finishing or destroyed; dialogs on any other base
     * context are dismissed directly.
     */
    public final void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity3 = (Activity) baseContext;
                if (!activity3.isFinishing() && !activity3.isDestroyed()) {
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
            }
        }
    }

    /**
     * The switch picks a handler for fixed ids, then the chain below may replace it; ids 6, 100,
     * 200 and 13001 are handled only in the chain. The first matching branch wins, and null is
     * returned when nothing matches.
     */
    public final BaseRequestHandler buildTaskDialog(FragmentActivity activity2, PopupItem popupItem) {
        BaseRequestHandler handler = null;
        if (popupItem == null) {
            return null;
        }
        switch (popupItem.priority) {
            case 1:
                handler = new DailyPromptPresenter(activity2);
                break;
            case 2:
                handler = new CityPermissionPresenter(activity2);
                break;
            case 3:
                handler = new PermissionRequestHandler(activity2);
                break;
            case 4:
                handler = new ContentDialogTask(activity2);
                break;
            case 5:
                handler = new CallbackDialogTask(activity2);
                break;
            case 201:
                handler = new LateQueueDialogTask(activity2);
                break;
            case 10011:
                handler = new UpgradeDialogTask(activity2);
                break;
            default:
                break;
        }
        // priorities assigned from the remote lists take precedence over the fixed ones
        int priority = popupItem.priority;
        if (priority == DialogPriority.interstitialPriority) {
            handler = new InterstitialAdPresenter(activity2);
        } else if (priority == DialogPriority.huaFeiPriority) {
            handler = new QjHuaFeiShowTask(activity2);
        } else if (priority == DialogPriority.reminderPriority) {
            handler = new SwitchPresenter(activity2);
        } else if (priority == DialogPriority.luckDraw5Priority) {
            handler = new QjLuckDraw5Task(activity2);
        } else if (priority == DialogPriority.luckDraw6Priority) {
            handler = new QjLuckDraw6Task(activity2);
        } else if (priority == DialogPriority.shoppingPriority) {
            handler = new QjShoppingTask(activity2);
        } else if (priority == 200) {
            handler = new TyphoonDialog(activity2);
        } else if (priority == 100) {
            handler = new CitySelectDialog(activity2);
        } else if (priority == 6) {
            handler = new EarlyDialogTask(activity2);
        } else if (priority == DialogPriority.giftPriority) {
            handler = new ServiceStartupPresenter(activity2);
        } else if (priority == 13001) {
            handler = new LaunchCountDialogTask(activity2);
        } else if (priority == DialogPriority.serviceGateSimplePriority) {
            handler = new QjYyw1Task(activity2);
        } else if (priority == DialogPriority.serviceWaitPriority) {
            handler = new QjYyw2Task(activity2);
        } else if (priority == DialogPriority.serviceGatePriority) {
            handler = new QjTsYyw3Task(activity2);
        } else if (priority == DialogPriority.weatherReminderPriority) {
            handler = new QjWeatherReminderTask(activity2);
        }
        return handler;
    }

    /**
     * Removes the recorded id if there is one, otherwise the head, then refills in single-task
     * mode and shows the next item. An empty map skips the removal.
     */
    public void onTaskFinished() {
        if (this.tasks.size() > 0) {
            int taskId = this.currentTaskId;
            if (taskId != -1) {
                try {
                    this.tasks.remove(Integer.valueOf(taskId));
                    this.currentTaskId = -1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                TreeMap<Integer, PopupItem> treeMap = this.tasks;
                treeMap.remove(treeMap.firstKey());
            }
        }
        // Refills only once: stepCount becomes 1, so a later finish with no remote tasks left does
        // not refill again until a reset.
        if (TaskStackManager.Companion.isSingleTaskMode() && isQueueEmpty() && this.stepCount == 0) {
            this.stepCount++;
            addAllTasks();
        }
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tasks.size());
        showNextTask();
    }

    /**
     * Removes the head without emitting anything further.
     */
    public void dropHeadTask() {
        TreeMap<Integer, PopupItem> treeMap = this.tasks;
        if (treeMap != null && treeMap.size() > 0) {
            TreeMap<Integer, PopupItem> treeMap2 = this.tasks;
            treeMap2.remove(treeMap2.firstKey());
        }
    }

    /**
     * Resets the refill guard and sets loaded so later items carry dismissed. When the launch
     * threshold is met, it queues id 200 plus the remote tasks for the current mode.
     */
    public final void initTasks(String[] strArr) {
        TaskStackManager.Companion companion = TaskStackManager.Companion;
        companion.refreshTasks(AppConfig2.getAhppp2Count());
        this.stepCount = 0;
        this.loaded = true;
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isVersionOk()) {
            addTask(200);
            if (companion.isSingleTaskMode()) {
                addAllTasks();
            } else {
                addDefaultTasks(strArr);
            }
        }
    }

    /**
     * True only when none of the eleven remote priorities is queued; fixed ids such as 1 or 200
     * are ignored.
     */
    public final boolean isQueueEmpty() {
        return !this.tasks.containsKey(Integer.valueOf(DialogPriority.interstitialPriority)) && !this.tasks.containsKey(Integer.valueOf(DialogPriority.huaFeiPriority)) && !this.tasks.containsKey(Integer.valueOf(DialogPriority.reminderPriority)) && !this.tasks.containsKey(Integer.valueOf(DialogPriority.luckDraw5Priority)) && !this.tasks.containsKey(Integer.valueOf(DialogPriority.luckDraw6Priority)) && !this.tasks.containsKey(Integer.valueOf(DialogPriority.giftPriority)) && !this.tasks.containsKey(Integer.valueOf(DialogPriority.serviceGateSimplePriority)) && !this.tasks.containsKey(Integer.valueOf(DialogPriority.serviceWaitPriority)) && !this.tasks.containsKey(Integer.valueOf(DialogPriority.serviceGatePriority)) && !this.tasks.containsKey(Integer.valueOf(DialogPriority.weatherReminderPriority)) && !this.tasks.containsKey(Integer.valueOf(DialogPriority.shoppingPriority));
    }

    /**
     * Queues each of the ten listed keys at its assigned priority, and only when that key appears
     * in the remote list.
     */
    public final void addAllTasks() {
        if (isVersionOk()) {
            String[] ahppp2List = AppConfig2.getAhppp2List();
            addTaskIfMatch(ahppp2List, InterstitialAdPresenter.adPositionKey, DialogPriority.interstitialPriority);
            addTaskIfMatch(ahppp2List, QjHuaFeiShowTask.showKey, DialogPriority.huaFeiPriority);
            addTaskIfMatch(ahppp2List, SwitchPresenter.prefKey, DialogPriority.reminderPriority);
            addTaskIfMatch(ahppp2List, QjLuckDraw5Task.TASK_KEY, DialogPriority.luckDraw5Priority);
            addTaskIfMatch(ahppp2List, QjLuckDraw6Task.TASK_KEY, DialogPriority.luckDraw6Priority);
            addTaskIfMatch(ahppp2List, QjShoppingTask.TASK_KEY, DialogPriority.shoppingPriority);
            addTaskIfMatch(ahppp2List, QjYyw1Task.PREF_KEY, DialogPriority.serviceGateSimplePriority);
            addTaskIfMatch(ahppp2List, QjYyw2Task.dialogFlagKey, DialogPriority.serviceWaitPriority);
            addTaskIfMatch(ahppp2List, QjTsYyw3Task.PREF_KEY, DialogPriority.serviceGatePriority);
            addTaskIfMatch(ahppp2List, QjWeatherReminderTask.PREF_KEY, DialogPriority.weatherReminderPriority);
        }
    }

    /**
     * Queues the task only when the key appears in the array, replacing any item already under
     * that priority.
     */
    public final void addTaskIfMatch(String[] strArr, String str, int i) {
        if (containsPackage(strArr, str)) {
            this.tasks.put(Integer.valueOf(i), createTask(i));
        }
    }
}
