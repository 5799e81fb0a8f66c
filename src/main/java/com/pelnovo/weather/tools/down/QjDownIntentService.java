/*
 * Runs file downloads in a background service, shows their progress in notifications and can hand
 * finished APK files to an installer. Callers send intents whose action strings onHandleIntent
 * turns into numbered messages for the handler, and the handler starts, restarts, pauses, resumes
 * or installs downloads. Each started download gets a notification id that keys both static maps,
 * pairing its DownloadNotifier with its DownloadTask until removeTask drops them. The download
 * listener reports progress, success and failure by sending intents back to this same service, so
 * these reports also pass through onHandleIntent and the handler.
 */
package com.pelnovo.weather.tools.down;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import unnamed.ApkInstaller;
import unnamed.DownloadInfo;
import unnamed.DownloadListener;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

/**
 * 下载 Service，支持下载功能，该服务会根据下载状态发送下载进度信息
 */
public class QjDownIntentService extends IntentService {
    /**
     * IntentService uses the name passed to super to name the worker thread on which
     * onHandleIntent runs.
     */
    public QjDownIntentService() {
        super(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each ACTION_* value is compared in onHandleIntent and picks the message code sent to the
     * handler, so a new action needs its own branch there and in handleMessage.
     */
    public static final String ACTION_INSTALL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String ACTION_START = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String ACTION_RESTART = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String ACTION_PAUSE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String ACTION_RESUME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String ACTION_PROGRESS = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String ACTION_SET_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String ACTION_SET_URL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * EXTRA_* keys are the bundle keys start() writes into the intent and that the handler reads
     * back from the message data.
     */
    public static final String EXTRA_SILENT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String EXTRA_FORCE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String EXTRA_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String EXTRA_PATH = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String EXTRA_TOTAL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String EXTRA_DONE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String EXTRA_MESSAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Notifiers by notification id, always filled together with requests under the same id in
     * startDownload and cleared together in removeTask.
     */
    public static final SparseArray<DownloadNotifier> tasks = new SparseArray<>();
    /**
     * Download tasks under the same ids as tasks; pause and resume act only when an id is in both
     * maps.
     */
    public static final SparseArray<DownloadTask> requests = new SparseArray<>();

    // Message codes: 1 install, 2 start, 3 restart, 4 pause, 5 resume, 6 progress, 7 completed, 8 error
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int action = msg.what;
            Bundle data = msg.getData();
            // Start reads url, title, path and two flags from the bundle; missing booleans default
            // to false, and a missing url makes startDownload return without doing anything.
            if (action == 2) {
                String url = data.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                String title = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String path = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean silent = data.getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
                boolean autoInstall = data.getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
                handleDownload(QjDownIntentService.this, url, title, path, silent, autoInstall);
            } else if (action == 3) {
                String url = data.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                String title = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String path = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean silent = data.getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
                boolean autoInstall = data.getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
                int id = data.getInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
                // Restart first drops the old id's notification and map entries, then starts a
                // fresh download that gets a new id, so the old id is no longer valid after this.
                cancelTask(QjDownIntentService.this, id);
                handleDownload(QjDownIntentService.this, url, title, path, silent, autoInstall);
            } else if (action == 4) {
                int id = data.getInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
                DownloadNotifier task = tasks.get(id);
                DownloadTask downloadTask = requests.get(id);
                if (task == null) {
                    return;
                }
                if (downloadTask == null) {
                    return;
                }
                // Pause stops the task but keeps both map entries, so a later resume message with
                // the same id can still find the task and its notifier.
                downloadTask.cancel();
                task.showPaused(id);
            } else if (action == 5) {
                int id = data.getInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
                DownloadNotifier task = tasks.get(id);
                DownloadTask downloadTask = requests.get(id);
                if (task == null) {
                    return;
                }
                if (downloadTask == null) {
                    return;
                }
                // Resume reattaches the callback on the task kept by pause; if either map has lost
                // the id the message is ignored.
                downloadTask.attachCallback();
                task.showResumed(id);
            } else if (action == 6) {
                int id = data.getInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
                // Missing counts default to 0 done out of 100; both are narrowed to int before
                // reaching the notifier.
                long progress = data.getLong(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0L);
                long total = data.getLong(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 100L);
                DownloadNotifier task = tasks.get(id);
                if (task == null) {
                    return;
                }
                task.update(id, (int) total, (int) progress);
            } else if (action == 7) {
                int id = data.getInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
                String fileName = data.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                DownloadNotifier task = tasks.get(id);
                if (task == null) {
                    return;
                }
                // Shows the finished state on the existing notification; an id that was already
                // removed is ignored.
                task.showCompleted(id, fileName);
            } else if (action == 8) {
                int id = data.getInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
                String sUrl = data.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                DownloadNotifier task = tasks.get(id);
                if (task == null) {
                    return;
                }
                task.showError(id, sUrl);
            } else if (action == 1) {
                String url = data.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                int id = data.getInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
                // The task for this id is removed before installing, so its notification is
                // cancelled and both map entries are gone whatever the install does.
                cancelTask(QjDownIntentService.this, id);
                boolean force = data.getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                installFromService(QjDownIntentService.this, QjDownIntentService.this, url, force);
            }
        }
    };

    /**
     * 开始下载
     */
    public static void start(DownloadInfo t, boolean force, boolean silent) {
        // The intent goes to this service class with ACTION_START; title and path are added only
        // when non-empty, so the handler reads null for them otherwise.
        Intent intent = new Intent(t.getContext(), QjDownIntentService.class);
        intent.setAction(ACTION_START);
        Bundle b = new Bundle();
        b.putString(EXTRA_URL, t.getUrl());
        b.putBoolean(EXTRA_FORCE, force);
        b.putBoolean(EXTRA_SILENT, silent);
        String title = t.getTitle();
        if (!TextUtils.isEmpty(title)) {
            b.putString(EXTRA_TITLE, title);
        }
        String path = t.getDirectory();
        if (!TextUtils.isEmpty(path)) {
            b.putString(EXTRA_PATH, path);
        }
        intent.putExtras(b);
        // startService can throw, for example when the platform refuses to start a service from
        // the background; the exception is only printed, so the download then never starts and the
        // caller is not told.
        try {
            t.getContext().startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理文件下载请求
     *
     * @param url     文件下载地址
     */
    public static void handleDownload(QjDownIntentService service, String url, String title, String path, boolean silent, boolean autoInstall) {
        // Static entry that the handler uses to reach the instance method on the running service.
        service.startDownload(url, title, path, silent, autoInstall);
    }

    public static void cancelTask(QjDownIntentService service, int id) {
        // Static entry for removeTask on the given service.
        service.removeTask(id);
    }

    public static void installFromService(QjDownIntentService service, Context context, String path, boolean autoInstall) {
        // Static entry for installApk; the handler passes the service itself as the context.
        service.installApk(context, path, autoInstall);
    }

    public final void installApk(Context context, String path, boolean autoInstall) {
        // An empty or null path returns at once, and when autoInstall is false nothing is
        // installed either, so the call does nothing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (autoInstall) {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApkInstaller.getInstance().installApk(context, path);
        }
    }

    /**
     * 开始下载任务
     */
    public final void startDownload(String url, String title, String path, boolean silent, boolean autoInstall) {
        // Without a URL there is nothing to build a task from, so no notification id is allocated
        // and no toast is shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String fileName = title;
        if (TextUtils.isEmpty(fileName)) {
            // With no title, the file name is guessed from the URL with an empty content
            // disposition and the given MIME type.
            fileName = URLUtil.guessFileName(url, "", StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        DownloadTask t = new DownloadTask.TaskBuilder(this, url)
                .setFileName(fileName)
                .build();
        // Only a task that is neither running nor completed goes on to get a notifier and an id,
        // so repeating a start for a file in progress shows a toast and adds nothing to the maps.
        if (t.isRunning()) {
            Log.d(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            showToast(this, StringDecoder.decode(new byte[]{},
                    new byte[]{}), silent);
            return;
        }
        if (t.isCompleted()) {
            Log.d(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // A file that is already complete is not downloaded again; it is handed to installApk,
            // which installs it only if autoInstall is true.
            installApk(getApplicationContext(), t.getFilePath(), autoInstall);
            return;
        }
        showToast(this, StringDecoder.decode(new byte[]{},
                new byte[]{}), silent);
        DownloadNotifier n = new DownloadNotifier.Builder(getApplication())
                .setFileName(fileName)
                .setSilent(silent)
                .build();
        // The id is taken before the task starts so that both maps are filled and the listener can
        // capture it before any callback arrives.
        final int id = DownloadNotifier.nextNotificationId();
        tasks.append(id, n);
        requests.append(id, t);

        t.start(new DownloadListener() {
            // Per-download progress, in percent, of the last report sent on, starting at 0 so the
            // first report needs at least 10 percent.
            float lastProgress = 0;

            @Override
            public void taskStart() {
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void progress(long done, long total) {
                Log.d(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + done + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + total);
                // Reports are sent only when progress has risen by 10 points or more; with total
                // 2000, done 150 gives 7.5 and is dropped, done 220 gives 11 and is sent, and the
                // next one must reach 21.
                float currentProgress = done * 100.0F / total;
                if (currentProgress < lastProgress + 10) {
                    return;
                }
                lastProgress = currentProgress;
                // Progress goes back to this service as an intent instead of updating the notifier
                // directly, so the update reaches the notifier on the handler's thread.
                Intent intent = new Intent(QjDownIntentService.this, QjDownIntentService.class);
                intent.setAction(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                Bundle b = new Bundle();
                b.putLong(StringDecoder.decode(new byte[]{},
                        new byte[]{}), total);
                b.putLong(StringDecoder.decode(new byte[]{},
                        new byte[]{}), done);
                b.putInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), id);
                b.putBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), silent);
                b.putBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), autoInstall);
                intent.putExtras(b);
                try {
                    QjDownIntentService.this.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStop() {}

            @Override
            public void onResult(boolean success) {
                Log.d(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (success) {
                    // On success the install is tried first, then an intent carrying the file path
                    // and the id goes back to this service so the notifier can show the finished
                    // state.
                    installFromService(QjDownIntentService.this, getApplicationContext(), t.getFilePath(), autoInstall);
                    Intent intent = new Intent(QjDownIntentService.this, QjDownIntentService.class);
                    intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Bundle b = new Bundle();
                    b.putString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), t.getFilePath());
                    b.putInt(StringDecoder.decode(new byte[]{},
                            new byte[]{}), id);
                    b.putBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), silent);
                    b.putBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), autoInstall);
                    intent.putExtras(b);
                    try {
                        QjDownIntentService.this.startService(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure the intent carries the URL and the id, so the handler can show
                    // the error on the same notification.
                    Intent intent = new Intent(QjDownIntentService.this, QjDownIntentService.class);
                    intent.setAction(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    Bundle b = new Bundle();
                    b.putString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), url);
                    b.putInt(StringDecoder.decode(new byte[]{},
                            new byte[]{}), id);
                    b.putBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), silent);
                    b.putBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), autoInstall);
                    intent.putExtras(b);
                    try {
                        QjDownIntentService.this.startService(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void removeTask(int id) {
        // The notification is cancelled only if a notifier exists, but both maps are cleared
        // anyway; deleting a missing key from a SparseArray does nothing, so unknown ids are
        // harmless.
        DownloadNotifier task = tasks.get(id);
        if (task != null) {
            task.cancel(id);
        }
        tasks.delete(id);
        requests.delete(id);
    }

    public final void showToast(Context context, String toast, boolean silent) {
        // Silent downloads show no toasts at all.
        if (silent) {
            return;
        }
        // The toast is posted to the main looper because startDownload and the handler callers may
        // run off the main thread, and a toast needs a looper thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showCenteredToast(toast);
            }
        });
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent or an unknown action sends no message and does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_START.equals(action)) {
                // Each branch sends the intent's extras as the message data, so the handler reads
                // the same keys the sender wrote; the work itself then runs on the handler's
                // thread, not on this worker thread.
                Message message = new Message();
                message.what = 2;
                message.setData(intent.getExtras());
                handler.sendMessage(message);
            } else if (ACTION_RESTART.equals(action)) {
                Message message = new Message();
                message.what = 3;
                message.setData(intent.getExtras());
                handler.sendMessage(message);
            } else if (ACTION_PAUSE.equals(action)) {
                Message message = new Message();
                message.what = 4;
                message.setData(intent.getExtras());
                handler.sendMessage(message);
            } else if (ACTION_RESUME.equals(action)) {
                Message message = new Message();
                message.what = 5;
                message.setData(intent.getExtras());
                handler.sendMessage(message);
            } else if (ACTION_PROGRESS.equals(action)) {
                Message message = new Message();
                message.what = 6;
                message.setData(intent.getExtras());
                handler.sendMessage(message);
            } else if (ACTION_SET_NAME.equals(action)) {
                Message message = new Message();
                message.what = 7;
                message.setData(intent.getExtras());
                handler.sendMessage(message);
            } else if (ACTION_SET_URL.equals(action)) {
                Message message = new Message();
                message.what = 8;
                message.setData(intent.getExtras());
                handler.sendMessage(message);
            } else if (ACTION_INSTALL.equals(action)) {
                Message message = new Message();
                message.what = 1;
                message.setData(intent.getExtras());
                handler.sendMessage(message);
            }
        }
    }
}
