/*
 * Builds an Intent that hands an APK file at a given path to the system for installation, and
 * keeps one shared instance that links a download to its install. startDownload stores the
 * callback and then starts the download service. installApk later calls that callback's taskEnd
 * before it launches the install screen. The callback is a single field on the shared instance, so
 * each startDownload call replaces the one stored before.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.pelnovo.weather.tools.down.QjDownIntentService;

import java.io.File;

public class ApkInstaller {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public TaskCallback taskListener;
    /**
     * Read once, when the class is loaded.
     */
    public static final String EXTERNAL_STORAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static volatile ApkInstaller instance;

    /**
     * Returns the Intent without starting it. From Android N on, the file is exposed through a
     * FileProvider content URI, because handing a raw file URI to another app throws there. The
     * authority is the package name plus a suffix, and it must match a provider declared for the
     * app. getUriForFile throws if the file lies outside that provider's configured paths.
     */
    public static Intent createInstallIntent(Context context, String str) {
        Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        File apkFile = new File(str);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Required because the given Context may not be an Activity, and starting an activity from
        // such a context needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.d(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Lets the installer read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile);
            intent.setDataAndType(apkUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Log.d(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setDataAndType(Uri.fromFile(apkFile), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static ApkInstaller getInstance() {
        if (instance == null) {
            synchronized (ApkInstaller.class) {
                if (instance == null) {
                    instance = new ApkInstaller();
                }
            }
        }
        return instance;
    }

    public void startDownload(DownloadInfo task, TaskCallback taskCallback, boolean flag, boolean showProgress) {
        this.taskListener = taskCallback;
        QjDownIntentService.start(task, flag, showProgress);
    }

    public void installApk(Context context, String str) {
        Log.d(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        // Runs only if startDownload has registered a listener.
        if (this.taskListener != null) {
            this.taskListener.taskEnd();
        }
        context.startActivity(createInstallIntent(context, str));
    }
}
