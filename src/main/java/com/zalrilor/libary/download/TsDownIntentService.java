/*
 * Runs downloads on IntentService's single worker thread, one intent at a time, and also handles
 * taps on its completion notifications. An intent carrying EXTRA_PATH opens that file. Otherwise
 * ACTION_DOWNLOAD fetches EXTRA_URL into the file that DownloadTask resolves for EXTRA_FILE_NAME,
 * with progress shown through DownloadNotification. The static DOWNLOADING set is shared with
 * DownloadTask, which reads it to report whether a URL is in progress.
 */
package com.zalrilor.libary.download;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.FileOpenHelper;

/**
 * 下载文件并在通知栏显示进度；点击完成通知时打开下载的文件
 */
public class TsDownIntentService extends IntentService {

    /**
     * Synchronized because the worker thread changes it while isDownloading may be called from
     * other threads.
     */
    private static final Set<String> DOWNLOADING = Collections.synchronizedSet(new HashSet<>());

    public TsDownIntentService() {
        super("TsDownIntentService");
    }

    static boolean isDownloading(String url) {
        return DOWNLOADING.contains(url);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String path = intent.getStringExtra("EXTRA_PATH");
        // The path is checked before the action, so an intent with both opens the file and
        // downloads nothing.
        if (!TextUtils.isEmpty(path)) {
            FileOpenHelper.getInstance().openFile(this, path);
            return;
        }
        if ("ACTION_DOWNLOAD".equals(intent.getAction())) {
            download(intent.getStringExtra("EXTRA_URL"), intent.getStringExtra("EXTRA_FILE_NAME"));
        }
    }

    private void download(String url, String fileName) {
        // add returns false if the URL is already in the set, so a repeat request for the same URL
        // is dropped. A missing URL or file name is dropped too.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName) || !DOWNLOADING.add(url)) {
            return;
        }
        DownloadNotification notification = new DownloadNotification.DownloadNotificationBuilder(this)
                .setFileName(fileName).create();
        int notificationId = DownloadNotification.nextNotificationId();
        File file = new DownloadTask.Builder(this, url).setFileName(fileName).build().getFile();
        // Bytes go to "name.part" first, and the final name appears only through the rename below.
        File part = new File(file.getPath() + ".part");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // Returning here still runs the finally block, so the URL is released.
            if (!response.isSuccessful() || body == null) {
                return;
            }
            // contentLength is -1 when the server sends no length. The max > 0 check below then
            // skips progress updates, while the bytes are still saved.
            int max = (int) body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int progress = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress += read;
                    if (max > 0) {
                        notification.updateProgress(notificationId, max, progress);
                    }
                }
            }
            // The completion notice, whose tap opens the file through the EXTRA_PATH branch, is
            // shown only if the rename succeeds.
            if (part.renameTo(file)) {
                notification.showCompleteNotification(notificationId, file.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path. After a successful rename the .part file no longer exists,
            // so this only clears a partial file. Removing the URL lets a later request fetch it
            // again.
            part.delete();
            DOWNLOADING.remove(url);
        }
    }
}
