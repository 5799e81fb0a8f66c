/*
 * Handles a tap on a weather notification. It checks whether the app is in the foreground, logs
 * that result, collapses the status bar, and then routes the tap. In the foreground it opens a
 * page through the service facade, passing a one-entry bundle and FLAG_ACTIVITY_NEW_TASK;
 * otherwise it asks the navigator to open a route. Each path catches and prints its own
 * exceptions, so a failed launch does not escape onReceive.
 */
package com.pelnovo.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import unnamed.AppNavigator;
import unnamed.AppUtils2;
import unnamed.StringDecoder;
import unnamed.WeatherNotification;
import unnamed.WeatherServiceFacade;

public class QjNotificationClickReceiver
        extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean appInForeground = AppUtils2.isAppInForeground(context);
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + appInForeground);
        // The shade is collapsed before either branch runs, so it closes even if the launch below
        // fails.
        WeatherNotification.collapseStatusBar(context);
        if (appInForeground) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                WeatherServiceFacade.INSTANCE.openPage(Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
            } catch (Exception e) {
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                e.printStackTrace();
            }
        } else {
            try {
                AppNavigator.openRouteWithAction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
