/*
 * Handles intents on the IntentService worker thread: the download action starts a file download,
 * and any other intent with a file path opens that file. A download builds a DownloadTask in the
 * cache directory. It stops early with a toast if the task is running, or opens the file if it is
 * already complete; otherwise it creates a NotificationHelper and starts the task with a listener.
 * That listener feeds progress to the notification and on finish either opens the file and shows a
 * completed notification or shows a retry notification; taps on both come back to this service as
 * new intents.
 */
package com.caldara.main.down;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import unnamed.DownloadListener;
import unnamed.FileOpener2;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

public class QjDownIntentService extends IntentService {

	/**
	 * Log tag, service name, action and extra keys are decoded once when the class loads.
	 */
	public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String SERVICE_NAME = StringDecoder.decode(new byte[]{},
		new byte[]{});

	public static final String ACTION_DOWNLOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String EXTRA_URL = StringDecoder.decode(new byte[]{},
		new byte[]{});
	public static final String EXTRA_FILE_PATH = StringDecoder.decode(new byte[]{},
		new byte[]{});
	public static final String EXTRA_FILE_NAME = StringDecoder.decode(new byte[]{},
		new byte[]{});
	public static final String EXTRA_SECOND_NAME = StringDecoder.decode(new byte[]{},
		new byte[]{});

	public QjDownIntentService() {
		// IntentService uses this name for its worker thread.
		super(StringDecoder.decode(new byte[]{},
			new byte[]{}));
	}

	/**
	 * 打开已下载的文件
	 */
	public static void startDownload(QjDownIntentService qjDownIntentService, Context context, String filePath) {
		// Only delegates to openFile on the given instance; no download is started.
		qjDownIntentService.openFile(context, filePath);
	}

	/**
	 * 打开文件
	 */
	public final void openFile(Context context, String filePath) {
		// An empty path is ignored without logging.
		if (TextUtils.isEmpty(filePath)) {
			return;
		}
		Log.d(
			LOG_TAG,
			StringDecoder.decode(new byte[]{}, new byte[]{}));
		FileOpener2.getInstance().openFile(context, filePath);
	}

	public final void downloadFile(final String url, String fileName, String secondName) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		if (TextUtils.isEmpty(fileName)) {
			// Guesses a name from the URL with an empty content disposition and a decoded MIME
			// type.
			fileName = URLUtil
				.guessFileName(url, "",
					StringDecoder.decode(new byte[]{},
						new byte[]{}));
		}

		// No directory is set, so the file goes to the cache directory, and overwriting stays off.
		final DownloadTask task = new DownloadTask.DownloadTaskBuilder(this, url).setFileName(fileName).build();

		// 是否正在下载
		if (task.isRunning()) {
			Log.d(LOG_TAG,
				  StringDecoder.decode(new byte[]{},
					new byte[]{}));
			showToast(this, StringDecoder.decode(new byte[]{},
				new byte[]{}));
			return;
		}
		// 是否下载完成
		if (task.isCompleted()) {
			Log.d(LOG_TAG,
				  StringDecoder.decode(new byte[]{},
					new byte[]{}));
			openFile(this.getApplicationContext(), task.getFilePath());
			return;
		}

		showToast(this, StringDecoder.decode(new byte[]{},
			new byte[]{}));
		final NotificationHelper notification =
			new NotificationHelper
				.NotificationBuilder(this.getApplication())
				.setTitle(fileName)
				.build();
		// The same id serves progress and completion; showRetry posts its failure notice under a
		// newer id.
		final int notificationId = NotificationHelper.nextId();
		task.start(new DownloadListener() {
			@Override
			public void progress(long completed, long total) {
				Log.d(StringDecoder.decode(new byte[]{},
						new byte[]{}),
					  StringDecoder.decode(new byte[]{}, new byte[]{}) + completed +
					  StringDecoder.decode(new byte[]{},
						new byte[]{}) + total);
				// Both values are cast to int, so they must stay within Integer.MAX_VALUE; larger
				// byte counts wrap.
				notification.updateProgress(notificationId, (int) total, (int) completed);
			}

			@Override
			public void onFinished(boolean successful) {
				Log.d(StringDecoder.decode(new byte[]{},
						new byte[]{}),
					  StringDecoder.decode(new byte[]{},
						new byte[]{}));
				// On success the file is opened first, then the notification switches to its
				// completed form, keeping the path for later taps.
				if (successful) {
					// 下载成功，打开文件
					startDownload(
						QjDownIntentService.this,
						getApplicationContext(), task.getFilePath()
					);
					notification.showCompleted(notificationId, task.getFilePath());
				} else {
					// 此次下载不成功，提示点击重试
					notification.showRetry(notificationId, url);
				}
			}

			@Override
			public void taskStart() {
				Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
					  StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}
		});
	}

	/**
	 * 在主线弹出Toast
	 */
	public final void showToast(final Context context, final String message) {
		// onHandleIntent runs on a worker thread, so the toast is posted to the main looper.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ToastUtils.showCenteredToast(message);
			}
		});
	}

	@Override
	public void onHandleIntent(Intent intent) {
		// The intent can be null when the system restarts the service.
		if (intent != null) {
			final String action = intent.getAction();
			if (ACTION_DOWNLOAD.equals(action)) {
				final String file_download_url = intent.getStringExtra(EXTRA_URL);
				final String file_name = intent.getStringExtra(EXTRA_FILE_NAME);
				final String second_name = intent.getStringExtra(EXTRA_SECOND_NAME);
				downloadFile(file_download_url, file_name, second_name);
			} else {
				// Any other action, including the completed notification's intent, which has none,
				// is treated as a request to open the file path extra.
				String filePath = intent.getStringExtra(EXTRA_FILE_PATH);
				if (!TextUtils.isEmpty(filePath)) {
					openFile(this, filePath);
				}
			}
		}
	}

}
