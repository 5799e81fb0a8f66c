/*
 * Handles broadcasts for the 4×3 home-screen widget. Each broadcast first goes through
 * AppWidgetProvider's own dispatch, then through a two-second throttle on the static
 * lastClickTime, and is then routed by action. One action toggles voice playback through
 * SpeechPlayer and registers a callback that keeps a preference flag and WidgetManager's periodic
 * refresh in step with playback. A second action shows a loading layout and, two seconds later,
 * asks WeatherWidgetUpdater to update widgets. Any other action redraws the 4×3 layout, while the
 * lifecycle overrides only log or record statistics.
 */
package com.caldara.main.modules.desktoptools.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.component.statistic.helper.QjStatisticHelper;
import com.caldara.main.app.QjMainApp;

import unnamed.PlaybackCallback;
import unnamed.SpeechPlayer;
import unnamed.VoiceBroadcastManager;
import unnamed.PreferenceUtils;
import unnamed.Logger;
import unnamed.BackgroundExecutor;
import unnamed.StringDecoder;
import unnamed.WeatherWidgetUpdater;
import unnamed.WidgetManager;
import unnamed.WidgetLayoutConstants;
import unnamed.PlaybackCallbackDefaults;

/**
 * 4*3桌面
 */
public class QjAppWidget4X3Receiver extends AppWidgetProvider {

    /**
     * Epoch milliseconds of the last broadcast seen by onReceive, shared by every instance of this
     * class because it is static; starting at 0 lets the first broadcast through.
     */
    public static long lastClickTime=0;
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Logger.f(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Logger.f(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getClass().getSimpleName());
        QjStatisticHelper.widgetsClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before the throttle, so the framework's dispatch to onUpdate, onDeleted, onEnabled
        // and the others still happens for broadcasts dropped below.
        super.onReceive(context, intent);
        long currentTime = System.currentTimeMillis();
        // Drops any broadcast less than 2000 ms after the previous one and still moves the
        // timestamp, so each drop restarts the window: broadcasts at 10000, 11500 and 13000 ms are
        // 1500 ms apart each time, and only the first is handled.
        if (currentTime - lastClickTime < 2000) {
            lastClickTime = currentTime;
            return;
        }
        lastClickTime = currentTime;
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), intent.getAction())) {
            QjStatisticHelper.widgetsClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + SpeechPlayer.isSpeaking());
            // A tap while speech plays stops it and the widget refresh; otherwise the flag is
            // cleared and VoiceBroadcastManager.refresh is started through BackgroundExecutor.
            if (SpeechPlayer.isSpeaking()) {
                SpeechPlayer.interruptPlayback(null, "");
                WidgetManager.getInstance().stopRefresh(context);
            } else {
                PreferenceUtils.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                BackgroundExecutor.execute(() -> refreshWidget(context));
            }

            // Registered on both paths; it sets the flag true and starts WidgetManager's refresh
            // for this class when playback starts, and clears both when playback finishes.
            SpeechPlayer.setCallback(new PlaybackCallback() {
                @Override
                public void onPlaybackFinished() {
                    PreferenceUtils.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    WidgetManager.getInstance().stopRefresh(context);
                }

                @Override
                public void onPlaybackStarted() {
                    PreferenceUtils.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                    WidgetManager.getInstance().startRefresh(context, QjAppWidget4X3Receiver.class);
                }

                // 释放回调
                @Override
                public void release() {
                    PlaybackCallbackDefaults.release(this);
                }
            });
        } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), intent.getAction())) {
            //刷新查询
            QjStatisticHelper.widgetsClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The loading layout appears at once; the update request follows 2000 ms later through
            // QjMainApp.postDelayed, so the loading state is what the user sees in between.
            WidgetManager.getInstance().showLoading(context, WidgetLayoutConstants.layout4x3, getClass());
            QjMainApp.postDelayed(() -> sendWidgetUpdate(context), 2000L);
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            // Every other action that passed the throttle, including widget update broadcasts,
            // redraws the 4×3 layout through WidgetManager.
            WidgetManager.getInstance().refreshWidget4x3(context);
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger.f(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Run on BackgroundExecutor by the playback toggle; it delegates the voice broadcast to
     * VoiceBroadcastManager's singleton.
     */
    public static void refreshWidget(Context context) {
        VoiceBroadcastManager.getInstance().refresh(context);
    }

    /**
     * 开始更新
     */
    public static void sendWidgetUpdate(Context context) {
        // Scheduled 2000 ms after the loading layout is shown; the decoded string is passed to
        // WeatherWidgetUpdater together with the context.
        WeatherWidgetUpdater.checkWidgetsAndUpdate(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
