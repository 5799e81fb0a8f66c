/*
 * Drives periodic work from a matching broadcast. Each one advances three separate counters that
 * decide when to post an alarm event, send a stats message, and start or reschedule the weather
 * service, mostly after a random delay on the main thread. It then compares today's date with a
 * stored date and posts a weather event when they differ. The counters are plain instance fields,
 * so their state lasts only as long as this receiver object.
 */
package com.pelnovo.weather.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.main.event.QjAlarmEvent;
import com.pelnovo.weather.main.event.QjWeatherEvent;

import java.util.Random;

import org.simple.eventbus.EventBus;

import unnamed.Logger;
import unnamed.PreferenceHelper;
import unnamed.StatsTracker;
import unnamed.StringDecoder;
import unnamed.WeatherServiceFacade;
import unnamed.DateUtils4;

public class QjTimeTickBroadcastReceiver extends BroadcastReceiver {
    public int pollCounter = 0;
    public int alarmCounter = 0;
    public int jobCounter = 0;

    public final int initialValue = 0;
    public final int stepValue = 1;
    /**
     * Five is the period for polling and jobs: the counter climbs from one to five, and the fifth
     * call resets it to initialValue.
     */
    public final int maxCount = 5;
    public final int minCount = 1;

    /**
     * Only hands the context to the service facade; dispatchTick calls this after its random
     * delay.
     */
    public static void scheduleWork(Context context) {
        WeatherServiceFacade.INSTANCE.attachContext(context);
    }

    public final void triggerAlarm() {
        Random r = new Random();
        // The counter is raised before the compare, so it goes from 0 to 1, 1 >= 1 holds, and the
        // alarm is scheduled on every call.
        if ((++alarmCounter) >= minCount) {
            alarmCounter = initialValue;
            int startUpTimer = r.nextInt(60);

            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + startUpTimer);

            QjMainApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    EventBus.getDefault().post(new QjAlarmEvent());
                }
            }, startUpTimer * 1000);    // Delay time ranges from 0 to 59 sec
        }
    }

    public final void triggerRefresh() {
        Random r = new Random();
        // Calls one to four only count; on the fifth, pollCounter goes from 4 to 5, 5 >= 5 holds,
        // it resets to 0 and the stats message is scheduled.
        if ((++pollCounter) >= maxCount) {
            pollCounter = initialValue;
            int startUpTimer = r.nextInt(60);

            Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + startUpTimer);

            QjMainApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    StatsTracker.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                }
            }, startUpTimer * 1000);    // Delay time ranges from 0 to 59 sec
        }
    }

    /**
     * Only pollCounter is reset, so the next refresh needs five more calls; the alarm and job
     * counters keep their values.
     */
    public void resetCounter() {
        pollCounter = initialValue;
    }

    // Every fifth tick reschedules the work after a random delay; other ticks start the service.
    public final void dispatchTick(final Context context) {
        if ((++jobCounter) >= maxCount) {
            jobCounter = initialValue;

            Random r = new Random();
            // nextInt(1500) times 200 ms gives 0 to 299,800 ms, just under five minutes.
            final int startUpTimer = r.nextInt(1500);

            QjMainApp.runOnMainThreadDelayed(() -> {
                scheduleWork(context);
            }, startUpTimer * 200);    // Delay time ranges from 0 to 5 min
        } else {
            WeatherServiceFacade.INSTANCE.startService(context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(action)) {
            // Refresh, alarm and service dispatch each use their own counter and run before the
            // day check.
            triggerRefresh();
            triggerAlarm();
            dispatchTick(context);
            final String todayWtf = DateUtils4.today();
            // If no date is stored, the default is today, which compares equal, so nothing is
            // written or posted in that case.
            String oneDayBeforeWtf = PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), todayWtf);

            if (!todayWtf.equals(oneDayBeforeWtf)) {
                PreferenceHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), todayWtf);

                // notify listeners that the day has changed
                EventBus.getDefault().post(new QjWeatherEvent());
            }
        }
    }
}
