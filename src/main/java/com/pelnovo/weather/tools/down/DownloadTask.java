/*
 * Wraps one okdownload DownloadTask for a single URL and turns its callbacks into the simpler
 * DownloadListener used elsewhere. The constructor, called directly or through TaskBuilder, runs
 * configure, which chooses the directory and file name and builds the library task with 16
 * connections. start either reports an already finished file at once or enqueues a speed-aware
 * callback that passes on start, progress and the result. The callback is kept in a field so
 * attachCallback can enqueue it again. cancel, isRunning and isCompleted act on the same task and
 * do nothing or return false when configure left it null.
 */
package com.pelnovo.weather.tools.down;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import unnamed.DownloadListener;
import unnamed.StringDecoder;

public class DownloadTask {

    /**
     * Null when configure got an empty url or a null context; the methods other than getFilePath
     * check this before use.
     */
    public com.liulishuo.okdownload.DownloadTask task;
    public DownloadListener4WithSpeed callback;
    /**
     * Stored by configure, but start's callback uses start's own listener parameter, not this
     * field.
     */
    public DownloadListener listener;

    public DownloadTask(Context context, String url, String path, String fileName, boolean resume,
                        DownloadListener listener) {
        configure(context, url, path, fileName, resume, listener);
    }

    public static File getDownloadDir(Context context) {
        // Prefers the app's external cache and falls back to internal cache when
        // getExternalCacheDir returns null, e.g. when external storage is not mounted.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }

    public void cancel() {
        if (task != null) {
            task.cancel();
        }
    }

    public boolean isCompleted() {
        if (task == null) return false;

        return StatusUtil.getStatus(task) == StatusUtil.Status.COMPLETED;
    }

    public void start(DownloadListener listener) {
        if (task == null) return;

        // A finished file returns early: the listener gets taskStart and then onResult(true) on
        // the calling thread, nothing is enqueued and callback is left unchanged.
        if (StatusUtil.getStatus(task) == StatusUtil.Status.COMPLETED) {
            if (listener != null) {
                listener.taskStart();
                listener.onResult(true);
            }
            return;
        }

        callback = new DownloadListener4WithSpeed() {
            // Set by infoReady before progress events; until then, progress would report a total
            // of 0.
            private long total;

            @Override
            public void taskStart(@NonNull com.liulishuo.okdownload.DownloadTask task) {
                if (listener != null) {
                    listener.taskStart();
                }
            }

            @Override
            public void blockEnd(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockInfo) {

            }

            @Override
            public void progress(@NonNull com.liulishuo.okdownload.DownloadTask task, long currentOffset,
                                 @NonNull SpeedCalculator blockInfo) {
                if (listener != null) {
                    // currentOffset counts bytes over all blocks, so 5 MiB of a 20 MiB file gives
                    // progress(5242880, 20971520).
                    listener.progress(currentOffset, total);
                }
            }

            @Override
            public void progressBlock(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockIndex, long currentOffset,
                                      @NonNull SpeedCalculator blockInfo) {

            }

            @Override
            public void taskEnd(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                                @NonNull SpeedCalculator blockInfo) {
                // COMPLETED maps to onResult(true), CANCELED to onStop, and every other cause,
                // such as an error or a busy file, to onResult(false).
                if (listener != null && cause != null) {
                    if (cause == EndCause.COMPLETED) {
                        listener.onResult(true);
                    } else if (cause == EndCause.CANCELED) {
                        listener.onStop();
                    } else {
                        listener.onResult(false);
                    }
                }
            }

            @Override
            public void connectStart(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockIndex,
                                     @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockIndex, int responseCode,
                                   @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void infoReady(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint,
                                  @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel listener) {
                total = info.getTotalLength();
            }
        };
        // enqueue returns at once; the callbacks above arrive later from the library's own
        // threads.
        task.enqueue(callback);
    }

    public String getFilePath() {
        // Assumes configure built a task; this method does not check for null.
        return task.getFile().getPath();
    }

    public final void configure(Context context, String url, String path, String fileName,
                                boolean resume, DownloadListener listener) {
        this.listener = listener;
        // The listener is stored first, so it is kept even when configuration stops here and task
        // stays null.
        if (TextUtils.isEmpty(url) || context == null) return;

        File dir;
        // An empty path means the cache directory from getDownloadDir.
        if (TextUtils.isEmpty(path)) {
            dir = getDownloadDir(context);
        } else {
            dir = new File(path);
        }

        if (TextUtils.isEmpty(fileName)) {
            // Takes the end of the URL from the last occurrence of the decoded marker, marker
            // included; if lastIndexOf finds none it returns -1 and substring throws
            // StringIndexOutOfBoundsException.
            fileName = url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            if (TextUtils.isEmpty(fileName)) {
                // Fallback name from the current time in milliseconds plus a decoded suffix.
                fileName = System.currentTimeMillis() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }

        // The name is fixed here and setFilenameFromResponse(false) ignores any server-given name;
        // setPassIfAlreadyCompleted(resume) lets a finished file count as done rather than be
        // fetched again.
        task = new com.liulishuo.okdownload.DownloadTask.Builder(url, dir)
                .setFilename(fileName)
                .setConnectionCount(16)
                .setFilenameFromResponse(false)
                .setPassIfAlreadyCompleted(resume)
                .build();
    }

    public boolean isRunning() {
        if (task == null) {
            return false;
        }
        // True while the library has the same task, matched by URL and file, queued or running.
        return StatusUtil.isSameTaskPendingOrRunning(task);
    }

    /**
     * Enqueues again the callback made by the last start; does nothing if start has not created
     * one yet, as when it returned early for a finished file.
     */
    public void attachCallback() {
        if (task != null && callback != null) {
            task.enqueue(callback);
        }
    }

    public static class TaskBuilder {

        public final String url;
        public final Context context;
        public String directory;
        public String fileName;
        public DownloadListener listener;
        /**
         * Passed as resume, so by default built tasks may fetch a finished file again, though
         * start still returns early when StatusUtil reports it as completed.
         */
        public boolean resumable = false;

        public TaskBuilder(@NonNull Context context, @NonNull String url) {
            this.url = url;
            this.context = context;
        }

        public TaskBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadTask build() {
            // directory and listener have no setters, so unless the fields are set directly the
            // cache directory is used and no listener is attached.
            return new DownloadTask(context, url, directory, fileName, resumable, listener);
        }
    }

}
