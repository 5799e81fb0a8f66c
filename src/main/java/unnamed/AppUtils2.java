/*
 * Opens a system page for this app and tests whether the app has a running task. launchForPackage
 * tries an action intent that carries the package name and uid. If that fails, it tries an intent
 * with a package Uri, and if that also fails it shows a toast; each failure is logged under
 * LOG_TAG. isAppInForeground scans the running task list for a task whose top or base activity
 * belongs to this package.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public class AppUtils2 {

    public static final String LOG_TAG = StringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );

    public static final String EXTRA_KEY = StringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );

    public static final String EXTRA_UID_KEY = StringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );

    /**
     * 以本应用包名启动页面，失败时改用带包名的 Uri 再试
     */
    public static void launchForPackage(Context context) {
        // Any exception from building or starting the first intent falls into the Uri fallback
        // below, including ActivityNotFoundException when nothing handles the action.
        try {
            Intent intent = new Intent();
            intent.setAction(
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                )
            );
            // Extras depend on API level: 26 and up, and 21 to 25, each add the package name and
            // the uid under the keys decoded in that branch; below 21 the intent carries only its
            // action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ), context.getPackageName());
                intent.putExtra(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                intent.putExtra(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ), context.getPackageName());
                intent.putExtra(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ), context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Second attempt: the same kind of action intent, but the package travels as the
            // scheme-specific part of a Uri with no fragment instead of as extras.
            try {
                Logger.log(LOG_TAG, e.getMessage());
                Intent intent = new Intent();
                intent.setAction(
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    )
                );
                Uri uri = Uri.fromParts(
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ),
                    context.getPackageName(),
                    null);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception ee) {
                Logger.log(LOG_TAG, ee.getMessage());
                ToastUtils.showCenteredToast(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ));
                ee.printStackTrace();
            }
        }
    }

    /**
     * 检测App是否处在运行状态
     */
    public static boolean isAppInForeground(Context context) {
        // The cast expects the named service to be an ActivityManager; any other service object
        // would throw ClassCastException here.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ));
        // At most 100 tasks come back, and the result is true as soon as any one has its top or
        // base activity in this package; the first match stops the scan.
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
        String packageName = context.getPackageName();
        boolean isInForeground = false;

        for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
            if (taskInfo.topActivity.getPackageName().equals(packageName) || taskInfo.baseActivity
                .getPackageName().equals(packageName)) {
                isInForeground = true;
                Log.i(
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ),
                    taskInfo.topActivity.getPackageName()
                        + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                        )
                        + taskInfo.baseActivity.getPackageName());
                break;
            }
        }
        // Logs the final result whether or not a match was found.
        Log.i(
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ),
            StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            )
                + isInForeground);
        return isInForeground;
    }


    public static int sCallCount = 1;

}
