/*
 * Shows and keeps up to date one Android notification with a custom layout for a download, with
 * each call naming the notification id to post under. The nested Builder's build() calls the
 * constructor, which runs initialize: it gets the NotificationManager (skipped when silent),
 * creates one shared NotificationCompat.Builder and, on API 26+, a low-importance channel.
 * showPaused, showResumed and update each build a new RemoteViews from the same layout, attach a
 * PendingIntent aimed at QjDownIntentService, put the view into the shared builder and post it.
 * showCompleted and showError do the same with a view that hides the progress bar and can be
 * dismissed by tapping. The paused flag links the calls: after showPaused, update returns early
 * until showResumed clears it.
 */
package com.pelnovo.weather.tools.down;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.pelnovo.tianqi.R;

import unnamed.Logger;
import unnamed.StringDecoder;

public class DownloadNotifier {

    /**
     * Shared by all instances and read only through nextNotificationId; showError uses it so each
     * error notification gets its own id and does not replace an earlier one.
     */
    public static int nextId = 2000;
    // Static Methods
    public static int nextNotificationId() {
        // Post-increment: the first call returns 2000 and leaves nextId at 2001.
        return nextId++;
    }

    // Instance Attributes
    public final Context context;
    public final String url;
    public final String fileName;
    public final int notificationId = 2345;
    /**
     * Stays null when silent or when the system service lookup returns nothing; every show, update
     * and cancel method checks it, so a null manager turns them into no-ops.
     */
    public NotificationManager notificationManager = null;
    /**
     * One builder serves every later post; each method replaces its content view, so auto-cancel
     * switched on by showCompleted or showError stays on for any later post through this instance.
     */
    public NotificationCompat.Builder builder = null;
    /**
     * Last values stored by update; showPaused and showResumed redraw the bar with them, so a
     * pause before any update shows 0 of 100.
     */
    public int progress = 0;
    public int max = 100;
    /**
     * Set by showPaused, cleared by showResumed; while true, update neither stores progress nor
     * posts anything.
     */
    public boolean paused = false;
    public boolean silent = false;
    /**
     * Used only as an extra in the intent built by showCompleted.
     */
    public boolean resumable = true;


    // Inner Builder Class
    public static class Builder {
        // Instance Fields
        public final Context context;
        public String url;
        public String fileName;
        public boolean silent = false;
        public boolean resumable = true;

        // Constructor
        public Builder(Context context) {
            this.context = context;
        }

        // Fluent Setters
        @NonNull
        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        @NonNull
        public Builder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        // Build Method
        @NonNull
        public DownloadNotifier build() {
            // The constructor copies these fields and runs initialize at once, so the returned
            // notifier can post right after build().
            return new DownloadNotifier(this);
        }
    }

    // Constructor, used by Builder
    public DownloadNotifier(Builder builder) {
        this.context = builder.context;
        url = builder.url;
        fileName = builder.fileName;
        this.silent = builder.silent;
        this.resumable = builder.resumable;

        // After this call builder is null exactly when notificationManager is null, because
        // initialize returns before creating the builder in that case.
        initialize(context);
    }

    // Initialization Method
    public void initialize(Context context) {
        // A silent notifier never looks up the manager, so initialize stops at the next check and
        // all later calls do nothing.
        if (!silent) {
            notificationManager = (NotificationManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (notificationManager == null) {
            return;
        }

        // On devices below API 26 the channel id is ignored and the block below is skipped.
        builder = new NotificationCompat.Builder(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // From Android O a notification must name an existing channel to be shown, so the channel
        // is created here before any post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    NotificationManager.IMPORTANCE_LOW
            );

            // The light colour is set, but lights are switched off on the following line, so it
            // has no visible effect.
            int color = context.getColor(R.color.color_FFB000);
            channel.setLightColor(color);
            channel.enableLights(false);
            channel.enableVibration(false);
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);

            builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // Starting view with no title or progress filled in; each show or update method swaps in a
        // fully filled view.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.qj_notification_view_download);

        builder.setSmallIcon(R.mipmap.xt_app_logo);
        builder.setCustomContentView(remoteViews);
        // PRIORITY_MAX only matters below API 26; from O on, the channel's IMPORTANCE_LOW decides.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Ongoing and not auto-cancelled while the download runs; showCompleted and showError
        // switch auto-cancel on.
        builder.setOngoing(true);
        builder.setAutoCancel(false);
    }

    // Instance Methods
    public void showPaused(int id) {
        // 预检查
        if (notificationManager == null) {
            return;
        }

        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + id);

        // Set before posting, so any update call that arrives afterwards is dropped and the start
        // icon stays visible.
        paused = true;
        // Intent构建
        Intent intent = new Intent(context, QjDownIntentService.class);
        intent.setAction(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Bundle bundle = new Bundle();
        // The id goes with the intent so the service can tell which download a tap on the toggle
        // button refers to.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        intent.putExtras(bundle);

        // PendingIntent创建
        PendingIntent pendingIntent =
                PendingIntent.getService(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        // RemoteViews构建
        RemoteViews remoteViews
                = new RemoteViews(context.getPackageName(), R.layout.qj_notification_view_download);
        // With request code 0 and FLAG_UPDATE_CURRENT, intents that match in action and component
        // share one PendingIntent, and its extras are overwritten by the latest ones.
        remoteViews.setOnClickPendingIntent(R.id.vStartOrCancel, pendingIntent);
        // A determinate bar drawn from the progress and max that update last stored.
        remoteViews.setProgressBar(R.id.progressBar, max, progress, false);
        remoteViews.setTextViewText(R.id.tvTitle,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + fileName);
        // The start icon marks the download as paused; showResumed sets the cancel icon again.
        remoteViews.setImageViewResource(R.id.vStartOrCancel, R.mipmap.icon_notification_view_start);

        builder.setCustomContentView(remoteViews);
        builder.setSmallIcon(R.mipmap.xt_app_logo);

        // 更新通知
        notificationManager.notify(id, builder.build());

        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void showResumed(int id) {
        // 预检查
        if (notificationManager == null) {
            return;
        }

        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + id);

        // Cleared before posting, so the next update call draws progress again.
        paused = false;
        // Intent构建
        Intent intent = new Intent(context,
                QjDownIntentService.class);
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        intent.putExtras(bundle);

        // PendingIntent创建
        PendingIntent pendingIntent =
                PendingIntent.getService(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        // RemoteViews构建
        RemoteViews remoteViews
                = new RemoteViews(context.getPackageName(),
                R.layout.qj_notification_view_download);
        remoteViews.setOnClickPendingIntent(R.id.vStartOrCancel, pendingIntent);
        remoteViews.setProgressBar(R.id.progressBar, max, progress, false);
        remoteViews.setTextViewText(R.id.tvTitle,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + fileName);
        // The cancel icon marks a running download, the opposite of the start icon shown while
        // paused.
        remoteViews.setImageViewResource(R.id.vStartOrCancel,
                R.mipmap.icon_notification_view_cancel);

        builder.setCustomContentView(remoteViews);
        builder.setSmallIcon(R.mipmap.xt_app_logo);

        // 更新通知
        notificationManager.notify(id, builder.build());

        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void update(int id, int max, int progress) {
        // Logs the id and paused state even when the call is then ignored.
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + id + "   " + paused);
        // 非暂停状态下更新通知，保证用户处于暂停状态时，通知是暂停图标
        if (paused) {
            // Returning here also skips saving progress and max; e.g. update(id,100,40),
            // showPaused, update(id,100,60), showResumed leaves the bar at 40 of 100 until the
            // next update.
            return;
        }
        // 预检查
        if (notificationManager == null) {
            return;
        }
        // 保存进度
        this.progress = progress;
        // Saved before drawing so showPaused and showResumed can redraw the same bar later.
        this.max = max;
        // Intent构建
        Intent intent = new Intent(context, QjDownIntentService.class);
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        intent.putExtras(bundle);

        // PendingIntent创建
        PendingIntent pendingIntent =
                PendingIntent.getService(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        // RemoteViews构建
        RemoteViews remoteViews
                = new RemoteViews(context.getPackageName(), R.layout.qj_notification_view_download);
        remoteViews.setOnClickPendingIntent(R.id.vStartOrCancel, pendingIntent);
        remoteViews.setProgressBar(R.id.progressBar, max, progress, false);
        // No image is set on the toggle here, so each fresh RemoteViews shows whatever icon the
        // layout itself defines.
        remoteViews.setTextViewText(R.id.tvTitle,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + fileName);

        builder.setCustomContentView(remoteViews);
        builder.setSmallIcon(R.mipmap.xt_app_logo);

        // 更新通知
        notificationManager.notify(id, builder.build());

        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The fileName parameter shadows the field; the parameter is what goes into the intent.
     */
    public void showCompleted(int id, String fileName) {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        if (builder == null) {
            return;
        }

        if (notificationManager == null) {
            return;
        }
        if (context == null) {
            return;
        }

        // Posts the builder once before the completed view is set; the notify further down
        // replaces it under the same id.
        notificationManager.notify(id, builder.build());

        Intent intent = new Intent(context, QjDownIntentService.class);
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike the other methods, the extras are put straight onto the intent, including the
        // resumable flag.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), resumable);

        PendingIntent pendingIntent =
                PendingIntent.getService(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews remoteViews =
                new RemoteViews(context.getPackageName(),
                        R.layout.qj_notification_view_download);
        // The whole notification becomes the tap target, because the progress bar and toggle are
        // hidden below.
        remoteViews.setOnClickPendingIntent(R.id.vParent, pendingIntent);
        remoteViews.setViewVisibility(R.id.progressBar, View.GONE);
        remoteViews.setViewVisibility(R.id.vStartOrCancel, View.GONE);
        remoteViews.setTextViewText(R.id.tvTitle,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        builder.setCustomContentView(remoteViews);
        // Auto-cancel makes the notification go away once the user taps it.
        builder.setAutoCancel(true);

        // 更新通知
        notificationManager.notify(id, builder.build());

        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void showError(int id, String fileName) {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + id);

        if (builder == null) {
            return;
        }

        if (notificationManager == null) {
            return;
        }
        if (context == null) {
            return;
        }

        // The in-progress notification under id is removed before the error view is posted.
        notificationManager.cancel(id);

        Intent intent = new Intent(context, QjDownIntentService.class);
        Bundle bundle = new Bundle();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both the fileName passed in and this notifier's own fileName go into the bundle under
        // separate keys.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.fileName);
        // The original id is kept in the extras, so the service can relate a tap to the download
        // even though the error shows under another id.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        intent.putExtras(bundle);

        PendingIntent pendingIntent =
                PendingIntent.getService(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews remoteViews =
                new RemoteViews(context.getPackageName(),
                        R.layout.qj_notification_view_download);
        remoteViews.setOnClickPendingIntent(R.id.vParent, pendingIntent);
        // Only the progress bar is hidden here; unlike showCompleted, the toggle view keeps the
        // layout's visibility.
        remoteViews.setViewVisibility(R.id.progressBar, View.GONE);
        remoteViews.setTextViewText(R.id.tvTitle,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        builder.setCustomContentView(remoteViews);
        builder.setAutoCancel(true);

        // Posted under a fresh id, the original one was cancelled above
        notificationManager.notify(nextNotificationId(), builder.build());

        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * A no-op for silent notifiers, whose manager is never set.
     */
    public void cancel(int id) {
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(id);
    }
}
