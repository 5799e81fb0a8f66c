/*
 * A process-wide holder for notification objects. init caches the Context, the NotificationManager
 * and a builder. On Android 8.0 and later it also registers a high-importance channel with lights,
 * vibration and private lock-screen visibility, and ties the builder to that channel. init must
 * run before the other fields are used, since they stay null until then.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pelnovo.tianqi.R;

public class NotificationHelper {
    /**
     * The nested holder class is loaded on the first getInstance call, which gives lazy creation
     * guarded by JVM class initialization.
     */
    public static class InstanceHolder {
        public static NotificationHelper INSTANCE = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public int notificationId = 6540;
    public static String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Context context = null;
    public NotificationManager notificationManager = null;
    public NotificationCompat.Builder notificationBuilder = null;
    public RemoteViews remoteViews = null;

    public void init(Context context) {
        // A null Context leaves every field as it was.
        if (context == null) return;
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(context.getColor(R.color.color_FFB000));
            notificationChannel.enableLights(true);//设置通知上的灯光，如果设备支持的话
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(channelId);
        }
    }


}
