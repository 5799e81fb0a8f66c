/*
 * Handles broadcasts for the 4x1 desktop weather widget. onReceive lets the base provider dispatch
 * the standard widget callbacks, then drops any receipt that arrives within two seconds of the
 * previous one. A receipt matching the decoded action records a click statistic, shows the loading
 * layout and asks WeatherWidgetUpdater for an update two seconds later. Any other action redraws
 * the widget through WidgetManager. The other lifecycle overrides only call the base class, some
 * also logging, and onEnabled also records a statistic.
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

//The 4x1 desktop widget implementation
public class QjAppWidget4X1Receiver extends AppWidgetProvider {
    /**
     * Time of the last receipt in milliseconds, shared by every instance of this receiver in the
     * process. It starts at 0, so the first receipt is not dropped.
     */
    public static long lastReceiveTime;

    //Refresh the widget data
    public static void refreshWidget(Context context) {
        // Called from the delayed task in onReceive, two seconds after the loading layout is
        // shown.
        WeatherWidgetUpdater.checkWidgetsAndUpdate(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before the time check, so the base class's dispatch to onUpdate, onDeleted,
        // onEnabled and the other callbacks is never suppressed by it.
        super.onReceive(context, intent);

        //Prevent multiple receipts in a short time
        long currentTime = System.currentTimeMillis();
        // A dropped receipt still moves lastReceiveTime. Receipts at 0, 1500 and 3000 ms keep only
        // the first, because 1500 is 1500 ms after 0 and 3000 is 1500 ms after 1500.
        if (currentTime - lastReceiveTime < 2000) {
            lastReceiveTime = currentTime;
            return;
        }
        lastReceiveTime = currentTime;

        // The loading layout appears at once, and the data update is posted through QjMainApp two
        // seconds later with this receipt's context.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), intent.getAction())) {
            QjStatisticHelper.widgetsClick(StringDecoder.decode(new byte[]{}, new byte[]{}));

            //Start refresh
            WidgetManager.getInstance().showLoading(context, WidgetLayoutConstants.layout4x1, getClass());

            //Refresh the data two seconds later
            QjMainApp.postDelayed(() -> refreshWidget(context), 2000);
            //Log
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            //Other actions: redraw the widget
            WidgetManager.getInstance().refreshWidget4x1(context);
        }
    }

    /**
     * Only logs. Redrawing is left to onReceive, whose else branch handles every action not
     * matched there.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Besides logging, records a click statistic when the first widget of this provider is
        // placed.
        QjStatisticHelper.widgetsClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }
}
