/*
 * Describes one download by its URL and file name and reports where the file goes and what state
 * it is in. getFile resolves the name inside directory. isDownloading asks TsDownIntentService's
 * shared in-progress set by URL, so a task built anywhere sees a download started elsewhere.
 * Instances are made only through Builder.
 */
package com.zalrilor.libary.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 一个文件下载：地址和保存的文件，可查询是否下载完成或正在下载（下载由 TsDownIntentService 进行）
 */
public class DownloadTask {

    private final Context context;
    private final String url;
    private final String fileName;

    private DownloadTask(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.fileName = builder.fileName;
    }

    /** 下载目录 */
    static File directory(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, so internal files
        // storage is used instead.
        return dir != null ? dir : context.getFilesDir();
    }

    public File getFile() {
        // Builds a new File each call and checks nothing on disk.
        return new File(directory(context), fileName);
    }

    public boolean isDownloading() {
        return TsDownIntentService.isDownloading(url);
    }

    public boolean isCompleted() {
        // The service writes to a .part file and renames it only at the end, so a half-written
        // download is not reported as complete.
        return !isDownloading() && getFile().isFile();
    }

    public static class Builder {
        private final Context context;
        private final String url;
        private String fileName;

        public Builder(Context context, String url) {
            // Keeps the application context so a task held beyond a page does not keep an Activity
            // alive.
            this.context = context.getApplicationContext();
            this.url = url;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
