/*
 * Shows one download's progress as a system notification, then turns it into a completed or retry
 * notification. The constructor fetches the NotificationManager and creates a single
 * Notification.Builder, registering a low-importance channel on Android 8 and later. Every later
 * method changes and re-posts that same builder, so state set by one call, such as the content
 * text, carries into the next. updateProgress re-posts under the caller's id; showCompleted and
 * showRetry make the notification dismissable and attach a PendingIntent that sends a new intent
 * back to QjDownIntentService.
 */
package com.caldara.main.down;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelnovo.tianqi.R;

import unnamed.SizeFormatter;
import unnamed.StringDecoder;

public class NotificationHelper {

    /** 静态计数器，为每个通知分配不同的ID */
    public static int idCounter = 2000;

    /**
     * 获取下一个ID
     *
     * @return id
     */
    public static int nextId() {
        // Post-increment returns the current value and then advances it: the first call yields
        // 2000, the next 2001, shared by every instance in the process.
        return idCounter++;
    }

    public final Context context;
    public final String label;
    public final String title; // 将显示在通知标题中
    public final int NOTIFICATION_ID = 2345;

    public NotificationManager manager = null;
    public Notification.Builder builder = null;

    public NotificationHelper(NotificationBuilder builder) {
        this.context = builder.context;
        this.label = NotificationBuilder.getLabel(builder);
        // Copied from the builder; only title has a setter there, so label keeps whatever the
        // builder field held.
        this.title = NotificationBuilder.getTitle(builder);

        // Runs before any update method so manager and builder are set; those methods return
        // silently if they are null.
        createNotification(context);
    }

    public void showRetry(int notificationId, String url) {
        if (builder == null) {
            return;
        }
        if (manager == null) {
            return;
        }
        if (context == null) {
            return;
        }
        //取消上一次的notification
        manager.cancel(notificationId);

        // The retry intent carries the URL and the title so the service can restart the same
        // download when the notification is tapped.
        Intent retryIntent = new Intent(context, QjDownIntentService.class);
        retryIntent.setAction(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        retryIntent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), url);
        retryIntent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), this.title);
        // Request code 0 with FLAG_UPDATE_CURRENT means intents differing only in extras share one
        // PendingIntent, and the newest extras replace older ones. The retry intent has an action
        // and the completed intent has none, so those two stay separate.
        PendingIntent retryPendingIntent =
                PendingIntent.getService(context, 0, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //显示失败消息并允许用户重试
        builder.setContentIntent(retryPendingIntent)//点击后的意图
                .setContentText(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setOngoing(false)//将其设置为false，这样用户就可以清除它
                .setAutoCancel(true);
        // The progress notification was cancelled above, and the failure is posted under a fresh
        // id from nextId rather than notificationId.
        manager.notify(nextId(), builder.build());
    }

    public void showCompleted(int notificationId, String filePath) {
        if (builder == null) {
            return;
        }
        if (manager == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Posts the builder as it stands, still ongoing with the last progress, before it is
        // changed below.
        manager.notify(notificationId, builder.build());

        Intent intent = new Intent(context, QjDownIntentService.class);
        intent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), filePath);
        PendingIntent retryPendingIntent =
                PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //显示完成消息，点击后打开文件
        builder.setContentIntent(retryPendingIntent)//点击后的意图
                .setContentText(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setOngoing(false)//将其设置为false，这样用户就可以清除它
                .setAutoCancel(true);
        // Re-posting under the same id replaces the progress notification with the dismissable
        // completed one.
        manager.notify(notificationId, builder.build());
    }

    public void createNotification(Context context) {
        //创建notification
        manager =
                (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(context);

        // Channels exist only from API 26; on older versions the priority set below governs how
        // the notification is shown.
        if (Build.VERSION.SDK_INT >= 26) {
            // IMPORTANCE_LOW keeps the channel silent; registering the same channel id again for
            // each new helper leaves the existing channel in place.
            NotificationChannel channel =
                    new NotificationChannel(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            NotificationManager.IMPORTANCE_LOW);
            channel.setLightColor(context.getColor(R.color.color_FFB000));
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(channel);

            builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Ongoing and not auto-cancelled while downloading, so the user cannot swipe it away;
        // showCompleted and showRetry reverse both flags.
        builder
                .setSmallIcon(R.mipmap.xt_app_logo)
                .setContentTitle(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.title)
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(true)
                .setAutoCancel(false);
    }

    /** 更新下载进度 */
    public void updateProgress(int notificationId, int total, int completed) {
        // Unlike the other updates, this one does not check context, since it only touches manager
        // and builder.
        if (builder == null) {
            return;
        }
        if (manager == null) {
            return;
        }
        // Sets a determinate bar with maximum total and value completed, so total 1048576 with
        // completed 524288 gives a half-full bar. The text shows both sizes through SizeFormatter,
        // joined by a decoded separator.
        builder
                .setProgress(total, completed, false)
            .setContentText(
                    SizeFormatter.format(completed)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + SizeFormatter.format(total));
        manager.notify(notificationId, builder.build());
    }

    /**
     * build类用于实例化{@link NotificationHelper}
     */
    public static class NotificationBuilder {

        public final Context context;
        public String label;
        public String title; //将显示在通知标题中

        public NotificationBuilder(Context context) {
            this.context = context;
        }

        /**
         * Static accessors the NotificationHelper constructor uses to copy the builder's fields.
         */
        public static String getLabel(NotificationBuilder builder) {
            return builder.label;
        }

        public static String getTitle(NotificationBuilder builder) {
            return builder.title;
        }

        public NotificationBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public NotificationHelper build() {
            // Creating the helper sets up the manager, channel and builder but posts nothing; the
            // first notify comes from updateProgress, showCompleted or showRetry.
            return new NotificationHelper(this);
        }

    }

}
