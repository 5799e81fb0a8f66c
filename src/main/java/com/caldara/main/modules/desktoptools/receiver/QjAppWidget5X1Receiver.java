/*
 * Handles broadcasts for the 5×1 strip widget without any voice playback. AppWidgetProvider's
 * dispatch runs first, then a 2000 ms throttle on the static lastClickTime. After that, one action
 * shows a loading layout and schedules a WeatherWidgetUpdater update two seconds later, while any
 * other action redraws the 5×1 layout. The action of each broadcast that passes the throttle is
 * logged at the end, and the lifecycle overrides log and record statistics.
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

import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.WeatherWidgetUpdater;
import unnamed.WidgetManager;
import unnamed.WidgetLayoutConstants;

/**
 * 5*1长条
 */
public class QjAppWidget5X1Receiver extends AppWidgetProvider {

    /**
     * Static, so all instances of this class share one throttle, kept apart from the timestamps of
     * the other widget receivers.
     */
    public static long lastClickTime = 0;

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
        WidgetManager.getInstance().refreshWidget5x2(context);
        Logger.f(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjStatisticHelper.widgetsClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Called before the throttle, so the framework's lifecycle dispatch is never skipped by
        // it.
        super.onReceive(context, intent);

        long currentTime = System.currentTimeMillis();
        // Any broadcast within 2000 ms of the previous one returns here, before the action log
        // below, and still pushes the timestamp forward.
        if (currentTime - lastClickTime < 2000) {
            lastClickTime = currentTime;
            return;
        }
        lastClickTime = currentTime;

        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), intent.getAction())) {
            QjStatisticHelper.widgetsClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The loading state uses layout4x1Alt; the update request runs 2000 ms later through
            // QjMainApp.postDelayed.
            WidgetManager.getInstance().showLoading(context, WidgetLayoutConstants.layout4x1Alt, getClass());
            QjMainApp.postDelayed(() -> sendWidgetUpdate(context), 2000L);
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            WidgetManager.getInstance().refreshWidget5x1(context);
        }

        // Reached only by broadcasts that passed the throttle, so dropped broadcasts leave no log
        // entry.
        Logger.f(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + intent.getAction());
    }

    /**
     * 开始更新
     */
    public static void sendWidgetUpdate(Context context) {
        WeatherWidgetUpdater.checkWidgetsAndUpdate(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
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
}
