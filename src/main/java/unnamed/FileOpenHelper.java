/*
 * Opens a local file in another app: createOpenFileIntent turns a path into an Intent whose Uri
 * form depends on the platform version, and openFile notifies the optional taskListener and then
 * launches that Intent. The shared instance is created lazily under double-checked locking.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileOpenHelper {
    public static final String PROVIDER_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public volatile static FileOpenHelper instance;
    public TaskCallback taskListener;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 外部存储器根目录 */
    public static final String EXTERNAL_STORAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    /** 外部存储器目录 */
    public static final String EXTERNAL_FILE_DIR = EXTERNAL_STORAGE_DIR + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static FileOpenHelper getInstance() {
        if (instance == null) {
            synchronized (FileOpenHelper.class) {
                if (instance == null) {
                    instance = new FileOpenHelper();
                }
            }
        }
        return instance;
    }

    public void openFile( Context context, String mFilePath) {
        Log.d(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + mFilePath);
        // taskEnd fires before the Intent is built or started, so it runs even when startActivity
        // throws because no app handles the file.
        if (taskListener != null) taskListener.taskEnd();
        //1,创建Intent
        Intent intent = createOpenFileIntent(context, mFilePath);
        //2,打开文件
        context.startActivity(intent);
    }

    public static Intent createOpenFileIntent(Context context, String mFilePath) {
        Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + mFilePath);
        File file = new File(mFilePath);
        Uri uri = null;
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            Log.d(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // the file, or getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Log.d(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            uri = Uri.fromFile(file);
            intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }


}
