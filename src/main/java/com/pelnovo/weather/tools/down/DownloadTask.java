package com.pelnovo.weather.tools.down;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;
import java.util.Map;

import unnamed.DownloadStateListener;
import unnamed.e6;
import unnamed.er;
import unnamed.gx1;
import unnamed.ie;
import unnamed.nf;
import unnamed.q5;
import unnamed.qe;
import unnamed.StringDecoder;
import unnamed.ww1;

public class DownloadTask {

    public qe task;
    public ie callback;
    public DownloadStateListener listener;

    public DownloadTask(Context context, String url, String path, String fileName, boolean resume,
                        DownloadStateListener listener) {
        configure(context, url, path, fileName, resume, listener);
    }

    public static File getDownloadDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }

    public void cancel() {
        if (task != null) {
            task.i();
        }
    }

    public boolean isCompleted() {
        if (task == null) return false;

        return gx1.a(task) == gx1.a.COMPLETED;
    }

    public void start(DownloadStateListener listener) {
        if (task == null) return;

        if (gx1.a(task) == gx1.a.COMPLETED) {
            if (listener != null) {
                listener.taskStart();
                listener.taskFinish(true);
            }
            return;
        }

        callback = new ie() {
            private long total;

            @Override
            public void taskStart(@NonNull qe task) {
                if (listener != null) {
                    listener.taskStart();
                }
            }

            @Override
            public void blockEnd(@NonNull qe task, int blockIndex, q5 info, @NonNull ww1 blockInfo) {

            }

            @Override
            public void progress(@NonNull qe task, long currentOffset,
                                 @NonNull ww1 blockInfo) {
                if (listener != null) {
                    listener.progress(currentOffset, total);
                }
            }

            @Override
            public void progressBlock(@NonNull qe task, int blockIndex, long currentOffset,
                                      @NonNull ww1 blockInfo) {

            }

            @Override
            public void taskEnd(@NonNull qe task, @NonNull nf cause, @Nullable Exception realCause,
                                @NonNull ww1 blockInfo) {
                if (listener != null && cause != null) {
                    if (cause == nf.COMPLETED) {
                        listener.taskFinish(true);
                    } else if (cause == nf.CANCELED) {
                        listener.taskCancel();
                    } else {
                        listener.taskFinish(false);
                    }
                }
            }

            @Override
            public void connectStart(@NonNull qe task, int blockIndex,
                                     @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull qe task, int blockIndex, int responseCode,
                                   @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void infoReady(@NonNull qe task, @NonNull e6 info, boolean fromBreakpoint,
                                  @NonNull er.b listener) {
                total = info.j();
            }
        };
        task.k(callback);
    }

    public String getFilePath() {
        return task.l().getPath();
    }

    public final void configure(Context context, String url, String path, String fileName,
                                boolean resume, DownloadStateListener listener) {
        this.listener = listener;
        if (TextUtils.isEmpty(url) || context == null) return;

        File dir;
        if (TextUtils.isEmpty(path)) {
            dir = getDownloadDir(context);
        } else {
            dir = new File(path);
        }

        if (TextUtils.isEmpty(fileName)) {
            fileName = url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            if (TextUtils.isEmpty(fileName)) {
                fileName = System.currentTimeMillis() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }

        task = new qe.a(url, dir)
                .b(fileName)
                .c(16)
                .d(false)
                .e(resume)
                .a();
    }

    public boolean isRunning() {
        if (task == null) {
            return false;
        }
        return gx1.d(task);
    }

    public void attachCallback() {
        if (task != null && callback != null) {
            task.k(callback);
        }
    }

    public static class TaskBuilder {

        public final String url;
        public final Context context;
        public String directory;
        public String fileName;
        public DownloadStateListener listener;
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
            return new DownloadTask(context, url, directory, fileName, resumable, listener);
        }
    }

}
