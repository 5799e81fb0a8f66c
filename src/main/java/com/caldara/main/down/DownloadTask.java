/*
 * Wraps one FileTask download: prepare builds the task from a URL, a target directory and a file
 * name. start enqueues it with a listener that turns FileTask callbacks into the simpler
 * DownloadListener calls, and isCompleted and isRunning query its state through TaskStatus. When
 * prepare gets an empty URL or a null context, the task field stays null; start then does nothing
 * and both state queries return false. DownloadTaskBuilder gathers the constructor arguments,
 * leaving the directory unset so the cache directory is used, and leaving overwrite off.
 */
package com.caldara.main.down;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import unnamed.Block;
import unnamed.ConnectionInfo;
import unnamed.DownloadListener;
import unnamed.EndCause;
import unnamed.FileInfo;
import unnamed.FileTask;
import unnamed.StringDecoder;
import unnamed.TaskListener;
import unnamed.TaskSnapshot;
import unnamed.TaskStatus;

public class DownloadTask {

    /**
     * Null until prepare succeeds; stays null for an empty URL or a null context.
     */
    public FileTask task;
    /**
     * Set by prepare even when it returns early; start reports to the listener given as its
     * argument.
     */
    public DownloadListener listener;

    public DownloadTask(Context context, String url, String directory, String name, boolean confirm, DownloadListener l) {
        prepare(context, url, directory, name, confirm, l);
    }

    /**
     * 优先使用外部缓存目录，不可用时使用内部缓存目录
     *
     * @return 缓存目录
     */
    public static File getDownloadDir(Context context) {
        File downloadDir = context.getExternalCacheDir();

        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is the fallback.
        if (downloadDir == null)
            downloadDir = context.getCacheDir();

        return downloadDir;
    }

    /**
     * @return 该任务是否已完成
     */
    public boolean isCompleted() {
        if (task == null)
            return false;
        return TaskStatus.getState(task) == TaskStatus.State.COMPLETED;
    }

    /**
     * 开始下载
     *
     * @param l - 回调
     */
    public void start(final DownloadListener l) {
        // Without a task no listener callback is made at all, so the caller gets neither taskStart
        // nor onFinished.
        if (task == null)
            return;

        // 直接完成
        if (TaskStatus.getState(task) == TaskStatus.State.COMPLETED) {
            // An already finished file is reported as a start followed by a successful finish,
            // synchronously and without enqueuing, so callers handle both paths alike.
            if (l != null) {
                l.taskStart();
                l.onFinished(true);
            }
            return;
        }
        task.enqueue(new TaskListener() {
            // 记录总长度，供进度回调使用
            public long totalBytes;

            @Override
            public void taskStart(FileTask task) {
                if (l != null) {
                    l.taskStart();
                }
            }

            @Override
            public void connectStart(FileTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(FileTask task, int blockIndex, int responseCode,
                                   Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void infoReady(FileTask task, FileInfo info, boolean fromBreakPoint, ConnectionInfo.Mode model) {
                // Captures the total length once it is known; until this runs, progress reports a
                // total of 0.
                totalBytes = info.getTotalLength();
            }

            @Override
            public void progressBlock(FileTask task, int blockIndex, long increaseBytes, TaskSnapshot cache) {

            }

            @Override
            public void progress(FileTask task, long increaseBytes, TaskSnapshot cache) {
                if (l != null) {
                    // Forwards the byte increment of this callback together with the stored total.
                    l.progress(increaseBytes, totalBytes);
                }
            }

            @Override
            public void blockEnd(FileTask task, int blockIndex, Block info, TaskSnapshot cache) {

            }

            @Override
            public void taskEnd(FileTask task, EndCause cause, Exception realCause, TaskSnapshot cache) {
                if (l != null) {
                    // Only EndCause.COMPLETED counts as success; every other cause maps to false
                    // and realCause is not passed on.
                    l.onFinished(cause != null && cause == EndCause.COMPLETED);
                }
            }
        });
    }

    public String getFilePath() {
        // Requires a built task, meaning prepare had a non-empty URL and a non-null context.
        return task.getFile().getPath();
    }

    /**
     * 准备下载任务
     */
    public final void prepare(Context context, String url, String directory, String name, boolean confirm, DownloadListener l) {
        listener = l;

        // Leaves task null; the listener has already been stored above.
        if (TextUtils.isEmpty(url) || context == null)
            return;

        File downloadDir;
        // An empty directory falls back to the cache directory chosen by getDownloadDir.
        if (TextUtils.isEmpty(directory)) {
            downloadDir = getDownloadDir(context);
        } else {
            downloadDir = new File(directory);
        }

        String fileName = name;
        if (TextUtils.isEmpty(fileName)) {
            // With no name given, the name is cut from the URL starting at the last occurrence of
            // a decoded separator string.
            String tempName = url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            // If that cut is empty, the current time in milliseconds plus a decoded suffix becomes
            // the name.
            if (TextUtils.isEmpty(tempName))
                fileName = System.currentTimeMillis()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            else {
                fileName = tempName;
            }

        }

        // Uses 16 download threads and does not auto-rename on a name clash. An existing file is
        // overwritten only when confirm is true.
        FileTask.Builder build =
                new FileTask.Builder(url, downloadDir)
                        .setFileName(fileName)
                        .setThreadCount(16)
                        .setAutoRename(false)
                        .setAllowOverwrite(confirm);

        task = build.build();
    }

    /**
     * 检查指定任务是否正在执行
     */
    public boolean isRunning() {
        if (task == null)
            return false;
        // Reports whatever TaskStatus.isFileReady returns for this task; the service treats true
        // as a download already under way.
        return TaskStatus.isFileReady(task);
    }

    /**
     * 构建此类以创建实例 {@link DownloadTask}.
     */
    public static class DownloadTaskBuilder {

        public final String url;
        public final Context context;
        public String directory;
        public String fileName;
        /**
         * No setter exists for allowOverwrite, directory or listener, so a build that only calls
         * setFileName gets overwrite off, the cache directory and a null listener.
         */
        public boolean allowOverwrite = false;
        public DownloadListener listener;

        public DownloadTaskBuilder(Context context, String url) {
            this.url = url;
            this.context = context;
        }

        public DownloadTaskBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadTask build() {
            // The constructor calls prepare right away, so with a valid url and context the
            // FileTask exists as soon as build returns.
            return new DownloadTask(context, url, directory, fileName, allowOverwrite, listener);
        }
    }

}
