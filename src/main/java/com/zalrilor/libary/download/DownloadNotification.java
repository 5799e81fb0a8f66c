/*
 * Builds and posts system notifications for a file download. There is a start notice whose tap
 * sends a download request to TsDownIntentService, a progress bar with sizes, and a completion
 * notice whose tap sends the file path to the same service. The constructor copies context, url
 * and fileName from DownloadNotificationBuilder and calls init. init creates the manager, the
 * channel on Android O and later, and one Notification.Builder that every later call reuses. Each
 * show or update method changes that builder and posts it again, so earlier settings carry over
 * unless they are overwritten.
 */
package com.zalrilor.libary.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelnovo.tianqi.R;

import unnamed.SizeFormatter;

public class DownloadNotification {

    public int notificationId = 2345;
    /**
     * Static counter shared by all instances. Each nextNotificationId call returns the current
     * value and then adds one, so the ids run 2000, 2001 and so on.
     */
    public static int notificationIdCounter = 2000;
    public String url;
    public String fileName;

    public NotificationManager notificationManager = null;
    public Notification.Builder builder = null;
    public Context context;

    /**
     * 获取下一个通知ID
     *
     * @return 通知ID
     */
    public static int nextNotificationId() {
        return notificationIdCounter++;
    }

    public DownloadNotification(DownloadNotificationBuilder downloadNotificationBuilder) {
        context = downloadNotificationBuilder.context;
        this.url = downloadNotificationBuilder.url;
        this.fileName = downloadNotificationBuilder.fileName;
        // init uses fileName for the title, so fileName must be copied before this call.
        init(downloadNotificationBuilder.context);
    }

    public void showStartNotification(int notificationId, String url) {
        //下载开始提示
        if (builder == null) return;
        if (notificationManager == null) return;
        if (context == null) return;
        // Removes any notice shown under the given id. The start notice itself is posted below
        // under a new id taken from the counter.
        notificationManager.cancel(notificationId);

        Intent actionIntent = new Intent(context, TsDownIntentService.class);
        actionIntent.setAction("ACTION_DOWNLOAD");
        actionIntent.putExtra("EXTRA_URL", url);
        actionIntent.putExtra("EXTRA_FILE_NAME", fileName);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so a tap
        // carries this call's url and file name.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Turning ongoing off and auto-cancel on lets the user swipe the notice away, and it
        // clears itself when tapped.
        builder.setContentIntent(pendingIntent)
                .setContentText("")
                .setOngoing(false)
                .setAutoCancel(true);

        notificationId = nextNotificationId();
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * 更新下载进度
     *
     * @param max
     * @param progress
     */
    public void updateProgress(int notificationId, int max, int progress) {
        if (builder == null) return;
        if (notificationManager == null) return;
        // For example, max 2048 and progress 1024 fill half the bar, and the text shows both
        // values formatted by SizeFormatter, separated by a slash.
        builder.setProgress(max, progress, false)
                .setContentText(SizeFormatter.format(progress) + "/" + SizeFormatter.format(max));
        // The caller must pass the id the notice was posted under, otherwise a second notice
        // appears.
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * 下载完成后提示
     */
    public void showCompleteNotification(int notificationId, String filePath) {
        if (builder == null) return;
        if (notificationManager == null) return;
        if (context == null) return;
        notificationManager.notify(notificationId, builder.build());
        //设置通知点击事件
        Intent actionIntent = new Intent(context, TsDownIntentService.class);
        // Unlike the start intent, this one sets no action, so the service receives only the file
        // path extra.
        actionIntent.putExtra("EXTRA_PATH", filePath);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent)
                .setContentText("下载完成， 请点击安装")
                .setOngoing(false)
                .setAutoCancel(true);

        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * 初始化配置
     *
     * @param context
     */
    public void init(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(context);
        // Channels exist only from Android O onward. Earlier versions skip this block and post
        // without a channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Low importance, with lights and vibration off, keeps the repeated progress posts
            // quiet.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new
                    NotificationChannel("2000", "", importance);

            notificationChannel.setLightColor(context.getColor(R.color.color_FFB000));
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            // Private visibility shows the notice on a secure lock screen but hides its content.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);
            // This id must match the channel id created just above for posts to reach that
            // channel.
            builder.setChannelId("2000");
        }

        // Concatenating with an empty string shows a null fileName as the text null instead of
        // failing. The notice starts ongoing so it cannot be swiped away until a show method turns
        // that off.
        builder.setSmallIcon(R.mipmap.ts_weather_app_logo)
                .setContentTitle("" + fileName)
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(true)
                .setAutoCancel(false);
    }

    /**
     * Collects the context and file name before create. url has no setter and is assigned directly
     * on the public field.
     */
    public static class DownloadNotificationBuilder {

        public final Context context;
        public String url;
        public String fileName;

        public DownloadNotificationBuilder(Context context) {
            this.context = context;
        }

        public DownloadNotificationBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * Each call makes a new object with its own Notification.Builder, but notification ids
         * still come from the single static counter.
         */
        public DownloadNotification create() {
            return new DownloadNotification(this);
        }
    }
}
