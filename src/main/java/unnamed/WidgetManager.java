/*
 * Drives the home-screen weather widgets for the five receiver types 4X1, 4X2, 4X3, 5X1 and 5X2. A
 * refresh reads a serialized QjAppWidgetShowBean from preferences and fills a fresh RemoteViews
 * for that receiver's layout. The one-row 4X1 and 5X1 types then go through pushWidgetUpdate, and
 * the rest through pushFullUpdate; both add date text and click PendingIntents, then call
 * AppWidgetManager.updateAppWidget. handleAction and onRefreshAction choose which type to touch
 * from the broadcast action and from whether instances of it are placed. A singleton owns a
 * 30-second CountDownTimer that cycles the small-horn icon between startRefresh and stopRefresh,
 * with its receiver, context and tick count kept in static fields.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.tianqi.R;
import com.caldara.main.modules.bean.QjAppWidgetShowBean;
import com.caldara.main.modules.desktoptools.act.QjDispatcherActivity;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget4X1Receiver;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget4X2Receiver;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget4X3Receiver;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget5X1Receiver;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget5X2Receiver;

import java.util.Date;

public class WidgetManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    public static volatile WidgetManager instance = null;


    /**
     * Static context read by the timer callbacks; it is null until startRefresh or stopRefresh
     * stores one, so ticks must not run before startRefresh.
     */
    public static Context appContext;

    /**
     * Static tick counter shared across the timer's runs; onTick reduces it modulo 3 to pick the
     * icon, so it is never reset and may start a new run at any phase.
     */
    public static int tickCount = 0;

    /**
     * Guards startRefresh so a running countdown is not restarted; stopRefresh clears it. The
     * timer's own onFinish path also clears it, through stopRefresh.
     */
    public static boolean timerRunning = false;

    public static Context getContext() {
        return appContext;
    }

    public static int getTickCount() {
        return tickCount;
    }

    public static int setTickCount(int i) {
        tickCount = i;
        return i;
    }

    /**
     * Receiver whose widgets the timer animates; set by startRefresh, and a null value makes
     * setVoiceIcon return without drawing.
     */
    public static Class targetReceiver;

    public static Class getTargetReceiver() {
        return targetReceiver;
    }

    /**
     * Read once, when refreshTimer is built with the instance, so later writes to this field do
     * not change the length of the existing timer.
     */
    public static int refreshInterval = 30 * 1000;
    /**
     * Runs for 30 000 ms with a tick about every 800 ms, so one run gives roughly 37 icon frames
     * before onFinish.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(refreshInterval, 800) {
        @Override
        public void onTick(long millisUntilFinished) {
            Context context = getContext();
            // Example: ticks 0,1,2,3 give states 0,1,2,0, which setVoiceIcon maps to three
            // different horn images.
            int stateIndex = getTickCount() % 3; // 循环 0,1,2
            drawWidget(WidgetManager.this, context, stateIndex, getTargetReceiver());
            // Incremented after drawing, so the next tick shows the following state.
            setTickCount(getTickCount() + 1);
        }

        @Override
        public void onFinish() {
            Context context = getContext();
            // Ending the countdown restores icon 0 and clears timerRunning through stopRefresh,
            // which also allows a later startRefresh to start again.
            stopRefresh(context);
        }
    };

    /**
     * Static entry used by the timer's anonymous class; it only forwards to setVoiceIcon on the
     * given instance.
     */
    public static void drawWidget(WidgetManager widgetManager, Context ctx, int stateIndex, Class targetReceiver) {
        //切换小喇叭图标
        widgetManager.setVoiceIcon(ctx, stateIndex, targetReceiver);
    }

    /**
     * 按空气质量数值选择背景
     */
    public static int getAqiBackground(Double aqi) {
        // intValue truncates, so 50.9 becomes 50 and falls in the 1–50 band; a null argument
        // throws on unboxing.
        int value = aqi.intValue();
        // Bands: up to 0 default, 1–50, 51–100, 101–150, 151–200, 201–300, and anything above 300
        // takes the last drawable.
        if (value <= 0) {
            return R.drawable.qj_bg_app_widget_quality_defalut;
        } else if (value <= 50) {
            return R.drawable.qj_bg_app_widget_quality_you;
        } else if (value <= 100) {
            return R.drawable.qj_bg_app_widget_quality_liang;
        } else if (value <= 150) {
            return R.drawable.qj_bg_app_widget_quality_qingdu;
        } else if (value <= 200) {
            return R.drawable.qj_bg_app_widget_quality_zhongdu;
        } else if (value <= 300) {
            return R.drawable.qj_bg_app_widget_quality_zhongdu_double;
        }
        return R.drawable.qj_bg_app_widget_quality_yanzhong;
    }

    /**
     * Lazily builds one shared instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static WidgetManager getInstance() {
        if (instance == null) {
            synchronized (WidgetManager.class) {
                if (instance == null) {
                    instance = new WidgetManager();
                }
            }
        }

        return instance;
    }

    /**
     * 刷新广播
     */
    public void onRefreshAction(Context context, String action) {
        // Defaults to the 4X2 receiver and layout when no branch below matches.
        Class receiverClass = QjAppWidget4X2Receiver.class;
        int layoutId = WidgetLayoutConstants.layout4x2;
        // Branches are tried in order and the first one whose action matches and whose receiver
        // has placed widgets wins; the presence check keeps an update from going to a type with no
        // instances.
        if (tx1.a(new byte[]{}, new byte[]{}).equals(action)
                && hasWidgetInstances(context, QjAppWidget4X1Receiver.class)) {
            layoutId = WidgetLayoutConstants.layout4x1;
            receiverClass = QjAppWidget4X1Receiver.class;
        } else if (tx1.a(new byte[]{}, new byte[]{}).equals(action)
                && hasWidgetInstances(context, QjAppWidget4X2Receiver.class)) {
            layoutId = WidgetLayoutConstants.layout4x2;
            receiverClass = QjAppWidget4X2Receiver.class;
        } else if (tx1.a(new byte[]{}, new byte[]{}).equals(action)
                && hasWidgetInstances(context, QjAppWidget5X1Receiver.class)) {
            layoutId = WidgetLayoutConstants.layout4x1Alt;
            receiverClass = QjAppWidget5X1Receiver.class;
        } else if (tx1.a(new byte[]{}, new byte[]{}).equals(action)
                && hasWidgetInstances(context, QjAppWidget5X2Receiver.class)) {
            layoutId = WidgetLayoutConstants.layout5x2;
            receiverClass = QjAppWidget5X2Receiver.class;
        }
        // Collects every placed instance of the chosen receiver so they all get the same views.
        ComponentName cn = new ComponentName(context, receiverClass);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(cn);
        // Resets the refresh row to its idle look: the button is shown again and the progress
        // spinner hidden, undoing what showLoading set.
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setTextViewText(R.id.refresh_remind, tx1.a(new byte[]{}, new byte[]{}));
        views.setViewVisibility(R.id.refresh_button, View.VISIBLE);
        views.setViewVisibility(R.id.refresh_pb, View.GONE);
        //判断是否是小号
        if (TextUtils.equals(receiverClass.getSimpleName(), QjAppWidget4X1Receiver.class.getSimpleName()) || TextUtils.equals(receiverClass.getSimpleName(), QjAppWidget5X1Receiver.class.getSimpleName())) {
            pushWidgetUpdate(context, views, appWidgetIds, receiverClass);
        } else {
            pushFullUpdate(context, views, appWidgetIds, receiverClass);
        }
    }

    /**
     * Full refresh for the one-row types: blurred background, bean data, then pushWidgetUpdate.
     * Returns at once when no instance of widgetClass is placed.
     */
    public void updateSmallWidget(Context context, int layoutId, Class widgetClass, QjAppWidgetShowBean qjDataBean) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, widgetClass);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        if (appWidgetIds == null || appWidgetIds.length <= 0) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        //模糊背景
        int progressValue = getProgressValue(widgetClass);
        setSmallBackground(context, remoteViews, progressValue);
        //填充数据
        fillWidgetData(remoteViews, qjDataBean, widgetClass);
        //更新
        pushWidgetUpdate(context, remoteViews, appWidgetIds, widgetClass);
    }


    /**
     * Full refresh for the larger types; the background is drawn only when the boolean flag is
     * true, and forecast data is filled either way before pushFullUpdate.
     */
    public void updateWidgetWithBean(Context context, int layoutId, Class widgetClass, QjAppWidgetShowBean qjDataBean, boolean noBackground) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, widgetClass);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        if (appWidgetIds == null || appWidgetIds.length <= 0) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        // Every refreshWidget method below passes true, so the background is redrawn on each of
        // those refreshes.
        if (noBackground) {
            //模糊背景
            int progressValue = getProgressValue(widgetClass);
            setBigBackground(context, remoteViews, progressValue, widgetClass);
        }
        // A null bean is handled inside fillForecastData, which then shows only time and
        // placeholder dates.
        fillForecastData(remoteViews, qjDataBean, widgetClass);
        //更新
        pushFullUpdate(context, remoteViews, appWidgetIds, widgetClass);
    }

    /**
     * 小号展示背景
     */
    public void setSmallBackground(Context context, RemoteViews remoteViews, int progressValue) {
        // Loads the root background with the given value, blurs it with radius 20 and sets it on
        // the small background view only.
        remoteViews.setImageViewBitmap(R.id.root_imageview_small_bg, BitmapUtils.blur(BitmapUtils.loadBitmap(context, R.mipmap.qj_bg_root_app_widget, progressValue), 20));
    }

    /**
     * 4x2、4x3和5x2 展示背景
     */
    public void setBigBackground(Context context, RemoteViews remoteViews, int progressValue, Class widgetClass) {
        // Large layouts use the full background view and hide the small one; otherwise the
        // reverse, so exactly one of the two is visible after either branch.
        if (isLargeWidget(widgetClass)) {
            remoteViews.setImageViewBitmap(R.id.root_imageview_bg, BitmapUtils.blur(BitmapUtils.loadBitmap(context, R.mipmap.qj_bg_root_app_widget, progressValue), 20));
            remoteViews.setViewVisibility(R.id.root_imageview_bg, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.root_imageview_small_bg, View.GONE);
        } else {
            // Same load and blur as the large branch, only targeting the small background view.
            Bitmap bitmap = BitmapUtils.loadBitmap(context, R.mipmap.qj_bg_root_app_widget, progressValue);
            Bitmap blur = BitmapUtils.blur(bitmap, 20);
            remoteViews.setViewVisibility(R.id.root_imageview_bg, View.GONE);
            remoteViews.setViewVisibility(R.id.root_imageview_small_bg, View.VISIBLE);
            remoteViews.setImageViewBitmap(R.id.root_imageview_small_bg, blur);
        }
    }

    /**
     * 更新背景 e.g 4 * 1
     */
    public void updateAllWidgets(Context context, float progressValue) {
        //4X1和5X1都尝试更新背景
        if (hasWidgetInstances(context, QjAppWidget4X1Receiver.class)) {
            // Reached only when at least one 4X1 widget is placed, so the id array holds at least
            // one id here.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, QjAppWidget4X1Receiver.class);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            // A fresh RemoteViews carrying only the background plus what pushWidgetUpdate adds is
            // sent to every 4X1 instance.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), WidgetLayoutConstants.layout4x1);
            //模糊背景
            setSmallBackground(context, remoteViews, (int) progressValue);
            //更新
            pushWidgetUpdate(context, remoteViews, appWidgetIds, QjAppWidget4X1Receiver.class);
        }

        // Checked independently of the 4X1 block, so both one-row types are updated when both are
        // placed.
        if (hasWidgetInstances(context, QjAppWidget5X1Receiver.class)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, QjAppWidget5X1Receiver.class);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            // The 5X1 receiver uses layout4x1Alt, matching getLayoutId.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), WidgetLayoutConstants.layout4x1Alt);
            //模糊背景
            setSmallBackground(context, remoteViews, (int) progressValue);
            //更新
            pushWidgetUpdate(context, remoteViews, appWidgetIds, QjAppWidget5X1Receiver.class);
        }
    }

    /**
     * 获取背景参数
     */
    public int getProgressValue(Class widgetClass) {
        // Each receiver type reads its own stored preference with a default of 40; any other class
        // falls to the last branch.
        int progress;
        if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget4X1Receiver.class.getSimpleName())) {
            progress = PreferenceUtils.getInt(tx1.a(new byte[]{}, new byte[]{}), 40);
        } else if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget4X2Receiver.class.getSimpleName())) {
            progress = PreferenceUtils.getInt(tx1.a(new byte[]{}, new byte[]{}), 40);//4X2背景
        } else if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget4X3Receiver.class.getSimpleName())) {
            progress = PreferenceUtils.getInt(tx1.a(new byte[]{}, new byte[]{}), 40);//4X3背景
        } else if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget5X1Receiver.class.getSimpleName())) {
            progress = PreferenceUtils.getInt(tx1.a(new byte[]{}, new byte[]{}), 40);//5X1 背景
        } else if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget5X2Receiver.class.getSimpleName())) {
            progress = PreferenceUtils.getInt(tx1.a(new byte[]{}, new byte[]{}), 40);//5X2背景
        } else {
            progress = PreferenceUtils.getInt(tx1.a(new byte[]{}, new byte[]{}), 40);//默认背景
        }
        // Inverts the stored value: the default 40 yields 60, and a stored 100 yields 0.
        return 100 - progress;
    }


    /**
     * 分发更新背景请求 e.g 4 * 2 or 4 * 3 or 5 * 2
     */
    public void updateWidgetBackground(Context context, float progressValue, Class widgetClass) {
        // No-op when widgetClass is null or none of its widgets are placed, since
        // hasWidgetInstances returns false for both.
        if (hasWidgetInstances(context, widgetClass)) {
            // Layout comes from getLayoutId, so an unlisted class is drawn with the 4X2 layout.
            int layoutId = getLayoutId(widgetClass);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, widgetClass);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
            // setBigBackground decides from isLargeWidget which of the two background views to
            // show.
            setBigBackground(context, remoteViews, (int) progressValue, widgetClass);
            pushFullUpdate(context, remoteViews, appWidgetIds, widgetClass);
        }
    }


    /**
     * 填充小部件数据--->不更新背景
     */
    public final void fillWidgetData(RemoteViews remoteViews, QjAppWidgetShowBean qjDataBean, Class widgetClass) {
        // Without a bean only the clock and refresh texts are set, and both refresh views are then
        // hidden, so the widget shows time but no weather.
        if (qjDataBean == null) {
            Logger.error(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{}));
            remoteViews.setTextViewText(R.id.widget_time, DateUtils4.formatCurrentTime());
            remoteViews.setTextViewText(R.id.refresh_remind, formatUpdateTime(widgetClass.getSimpleName()));
            remoteViews.setViewVisibility(R.id.refresh_remind, View.GONE);
            remoteViews.setViewVisibility(R.id.refresh_rl, View.GONE);
            return;
        }
        // Makes the refresh row visible again after a null-bean pass hid it, with the idle button
        // shown instead of the spinner.
        remoteViews.setViewVisibility(R.id.refresh_remind, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.refresh_rl, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.refresh_button, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.refresh_pb, View.GONE);
        remoteViews.setTextViewText(R.id.widget_time, DateUtils4.formatCurrentTime());
        remoteViews.setTextViewText(R.id.refresh_remind, formatUpdateTime(widgetClass.getSimpleName()));
        remoteViews.setTextViewText(R.id.widget_weather, qjDataBean.getTodayWeather());  //天气
        remoteViews.setImageViewBitmap(R.id.widget_skycon, qjDataBean.getTodaySkyconBitmap()); //天气icon
        // Temperature is rounded to the nearest whole number before the suffix is appended, so
        // 21.5 shows as 22.
        remoteViews.setTextViewText(R.id.widget_temperature, Math.round(qjDataBean.temperature) + tx1.a(new byte[]{}, new byte[]{})); //实时温度
        remoteViews.setTextViewText(R.id.tv_weather_quality, qjDataBean.getTodayAqi() + " " + qjDataBean.getDescByAqi()); //空气质量
        boolean currentLocation = false;
        // The location icon and address change only when a current city exists; with no city the
        // address text is left as the layout has it.
        AttentionCityEntity city = CityManager.getInstance().getCurrentCity();
        if (city != null) {
            currentLocation = city.isPositionCity();
            if (currentLocation) {
                remoteViews.setViewVisibility(R.id.iv_location, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.iv_location, View.GONE);
            }
            String detailAddress = city.getDetailAddress();
            if (detailAddress != null && TextUtils.equals(detailAddress.trim(), tx1.a(new byte[]{}, new byte[]{}))) {
            }
            // A positioned city shows its own city name; otherwise the bean's display location is
            // used.
            remoteViews.setTextViewText(R.id.widget_address, currentLocation ? city.getCityName() : qjDataBean.getCurrentShowLocation());  //位置
        }
        // The description from the bean is shown only for a positioned city; currentLocation stays
        // false when there is no city.
        remoteViews.setTextViewText(R.id.widget_pm_desc, currentLocation ? qjDataBean.description : tx1.a(new byte[]{}, new byte[]{}));
    }

    /**
     * 填充小部件数据（含未来天气）
     */
    public final void fillForecastData(RemoteViews remoteViews, QjAppWidgetShowBean qjDataBean, Class widgetClass) {
        // Null-bean branch: time and refresh texts are set, then the play, refresh-reminder and
        // refresh rows are hidden.
        if (qjDataBean == null) {
            Logger.error(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{}));
            remoteViews.setTextViewText(R.id.widget_time, DateUtils4.formatCurrentTime());
            remoteViews.setTextViewText(R.id.refresh_remind, formatUpdateTime(widgetClass.getSimpleName()));
            remoteViews.setViewVisibility(R.id.play_ll, View.GONE);
            remoteViews.setViewVisibility(R.id.refresh_remind, View.GONE);
            remoteViews.setViewVisibility(R.id.refresh_rl, View.GONE);
            // Forecast labels still get dates for the next four days, computed as now plus 1 to 4
            // times 86 400 000 ms.
            remoteViews.setTextViewText(R.id.widget_d2, DateUtils4.formatDate(System.currentTimeMillis() + 24 * 60 * 60 * 1000L)); //明天
            remoteViews.setTextViewText(R.id.widget_d3, DateUtils4.formatDate(System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000L)); //后天
            remoteViews.setTextViewText(R.id.widget_d4, DateUtils4.formatDate(System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L)); //大后天
            remoteViews.setTextViewText(R.id.widget_d5, DateUtils4.formatDate(System.currentTimeMillis() + 4 * 24 * 60 * 60 * 1000L));  //大大后天
            return;
        }
        // Restores the play and refresh rows a null-bean pass may have hidden, with the spinner
        // hidden and the button shown.
        remoteViews.setViewVisibility(R.id.play_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.refresh_remind, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.refresh_rl, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.refresh_button, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.refresh_pb, View.GONE);
        // The int product 4 * 24*60*60*1000 is 345 600 000, which fits in an int, so no long
        // literal is needed here.
        Logger.error(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{}) + DateUtils4.formatDate(System.currentTimeMillis() + 4 * 24*60*60*1000));
        //设置更新组件时间 时间格式
        remoteViews.setTextViewText(R.id.widget_time, DateUtils4.formatCurrentTime());
        remoteViews.setTextViewText(R.id.refresh_remind, formatUpdateTime(widgetClass.getSimpleName()));
        remoteViews.setTextViewText(R.id.widget_weather, qjDataBean.getTodayWeather());  //天气
        remoteViews.setTextViewText(R.id.widget_temperature, Math.round(qjDataBean.temperature) + tx1.a(new byte[]{}, new byte[]{})); //实时温度
        remoteViews.setTextViewText(R.id.tv_weather_quality, qjDataBean.getTodayAqi() + " " + qjDataBean.getDescByAqi()); //空气质量
        remoteViews.setImageViewBitmap(R.id.widget_skycon, qjDataBean.getTodaySkyconBitmap()); //天气icon
        remoteViews.setImageViewResource(R.id.iv_weather_quality, qjDataBean.getAirQualityResId());
        // Quality background comes from getAqiBackground, so the AQI bands there decide this
        // image.
        remoteViews.setImageViewResource(R.id.iv_quality, getAqiBackground(qjDataBean.aqi));
        // A non-positive AQI shows fixed text instead of a level; otherwise the level name and the
        // AQI truncated to an int, such as 87.6 shown as 87.
        if (qjDataBean.aqi <= 0) {
            remoteViews.setTextViewText(R.id.tv_quality, tx1.a(new byte[]{}, new byte[]{}));
        } else {
            remoteViews.setTextViewText(R.id.tv_quality, WeatherUtils.getAirQualityLevelByValue(qjDataBean.aqi) + " " + (int) qjDataBean.aqi);
        }
        boolean currentLocation = false;
        AttentionCityEntity city = CityManager.getInstance().getCurrentCity();
        if (city != null) {
            currentLocation = city.isPositionCity();
            if (currentLocation) {
                remoteViews.setViewVisibility(R.id.iv_location, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.iv_location, View.GONE);
            }
            String detailAddress = city.getDetailAddress();
            if (detailAddress != null && TextUtils.equals(detailAddress.trim(), tx1.a(new byte[]{}, new byte[]{}))) {
            }
        }
        // Looks up the current city again only for its name; an empty string is used when there is
        // none.
        AttentionCityEntity city1 = CityManager.getInstance().getCurrentCity();
        String cityName = "";
        if (city1 != null) {
            cityName = city1.getCityName();
        }
        // For a positioned city cityName is always set, since currentLocation can only be true
        // when a city was found.
        remoteViews.setTextViewText(R.id.widget_address, currentLocation ? cityName : qjDataBean.getCurrentShowLocation());  //位置
        remoteViews.setTextViewText(R.id.widget_pm_desc, currentLocation ? qjDataBean.description : tx1.a(new byte[]{}, new byte[]{}));
        //设置未来四天的天气
        if (qjDataBean.isHasFutureWeatherDate()) {
            //明天
            remoteViews.setImageViewBitmap(R.id.widget_skycon_d2, qjDataBean.getFutureSkySmallBitmap(1)); //明天
            // The four forecast slots use bean indexes 1 to 4 for tomorrow through four days out;
            // when the bean says it has no future dates, the slots keep whatever the layout shows.
            remoteViews.setTextViewText(R.id.widget_d2, qjDataBean.getSecondDate()); //明天
            remoteViews.setTextViewText(R.id.widget_temperature_d2, qjDataBean.getFutureTemperatureDu(1)); //温度
            //后天
            remoteViews.setImageViewBitmap(R.id.widget_skycon_d3, qjDataBean.getFutureSkySmallBitmap(2)); //后天
            remoteViews.setTextViewText(R.id.widget_d3, qjDataBean.getThirdDate());  //后天
            remoteViews.setTextViewText(R.id.widget_temperature_d3, qjDataBean.getFutureTemperatureDu(2)); //温度
            //大后天
            remoteViews.setImageViewBitmap(R.id.widget_skycon_d4, qjDataBean.getFutureSkySmallBitmap(3)); //大后天
            remoteViews.setTextViewText(R.id.widget_d4, qjDataBean.getFourDate());  //大后天
            remoteViews.setTextViewText(R.id.widget_temperature_d4, qjDataBean.getFutureTemperatureDu(3)); //温度
            //大大后天
            remoteViews.setImageViewBitmap(R.id.widget_skycon_d5, qjDataBean.getFutureSkySmallBitmap(4)); //大大后天
            remoteViews.setTextViewText(R.id.widget_d5, qjDataBean.getFiveDate());  //大大后天
            remoteViews.setTextViewText(R.id.widget_temperature_d5, qjDataBean.getFutureTemperatureDu(4)); //温度
        }
    }

    /**
     * Draws one frame of the horn animation on every placed instance of targetReceiver; a null
     * receiver, as before startRefresh, draws nothing.
     */
    public final void setVoiceIcon(Context ctx, int stateIndex, Class targetReceiver) {
        if (targetReceiver==null){
            return;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ctx);
        ComponentName componentName = new ComponentName(ctx, targetReceiver);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        // Layout comes from getLayoutId, so this fresh RemoteViews holds only the icon plus what
        // pushFullUpdate adds.
        RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(), getLayoutId(targetReceiver));

        // State 0 and any value other than 1 or 2 map to the laba_two image, which is also the
        // image stopRefresh restores.
        int iconResId = R.mipmap.qj_icon_widget_laba_two;
        if (stateIndex == 1) {
            iconResId=R.mipmap.qj_icon_widget_laba;
        } else if (stateIndex==2) {
            iconResId=R.mipmap.qj_icon_widget_laba_one;
        }
        remoteViews.setImageViewResource(R.id.iv_voice,iconResId);
        // Goes through pushFullUpdate even for the one-row receivers, so those also get the
        // large-layout click targets and visibility settings.
        pushFullUpdate(ctx, remoteViews, appWidgetIds, targetReceiver);
    }

    /**
     * Stores the receiver and context the timer callbacks read, then starts the countdown unless
     * one is already running.
     */
    public void startRefresh(Context context, Class targetReceiver) {
        this.targetReceiver = targetReceiver;
        this.appContext = context;
        // This write does not affect refreshTimer, whose length was fixed when the instance was
        // built.
        this.refreshInterval = 30 * 1000;
        // Without this guard a second call would restart the same timer from the beginning.
        if (!this.timerRunning && refreshTimer != null) {
            refreshTimer.start();
            timerRunning = true;
        }
    }

    /**
     * Also called by the timer's onFinish; it can be called while no timer runs, in which case it
     * only redraws icon 0 and cancels an idle timer.
     */
    public void stopRefresh(Context context) {
        this.appContext = context;
        //最终恢复为0号图标
        setVoiceIcon(context, 0, targetReceiver);
        // timerRunning is cleared before cancel so a following startRefresh may start again.
        if (refreshTimer != null) {
            timerRunning = false;
            refreshTimer.cancel();
        }
    }

    /**
     * 接收到广播,开始刷新
     */
    public void handleAction(Context context, String action) {
        /**
         * 匹配到动作且对应挂件存在时只刷新该类挂件，否则挨个刷新所有已放置的挂件
         */
        Logger.error(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{}) + action);
        // The first branch whose action matches and whose type has placed widgets refreshes only
        // that type; if none matches, the else branch refreshes every placed type.
        if (tx1.a(new byte[]{}, new byte[]{}).equals(action)
                && hasWidgetInstances(context, QjAppWidget4X1Receiver.class)) {
            refreshWidget4x1(context);
        } else if (tx1.a(new byte[]{}, new byte[]{}).equals(action)
                && hasWidgetInstances(context, QjAppWidget4X2Receiver.class)) {
            refreshWidget4x2(context);
        } else if (tx1.a(new byte[]{}, new byte[]{}).equals(action)
                && hasWidgetInstances(context, QjAppWidget4X3Receiver.class)) {
            refreshWidget4x3(context);
        } else if (tx1.a(new byte[]{}, new byte[]{}).equals(action)
                && hasWidgetInstances(context, QjAppWidget5X1Receiver.class)) {
            refreshWidget5x1(context);
        } else if (tx1.a(new byte[]{}, new byte[]{}).equals(action)
                && hasWidgetInstances(context, QjAppWidget5X2Receiver.class)) {
            refreshWidget5x2(context);
        } else {
            // Each check is independent, so any number of the five types can be refreshed in one
            // call, in the order 4X1, 4X2, 4X3, 5X1, 5X2.
            if (hasWidgetInstances(context, QjAppWidget4X1Receiver.class)) {
                refreshWidget4x1(context);
            }
            if (hasWidgetInstances(context, QjAppWidget4X2Receiver.class)) {
                refreshWidget4x2(context);
            }
            if (hasWidgetInstances(context, QjAppWidget4X3Receiver.class)) {
                refreshWidget4x3(context);
            }
            if (hasWidgetInstances(context, QjAppWidget5X1Receiver.class)) {
                refreshWidget5x1(context);
            }
            if (hasWidgetInstances(context, QjAppWidget5X2Receiver.class)) {
                refreshWidget5x2(context);
            }
        }


    }

    /**
     * 空气质量
     */
    public final PendingIntent buildQualityIntent(Context context) {
        // Opens QjDispatcherActivity with the quality destination in the KEY_SOURCE extra.
        Intent qIntent = new Intent(context, QjDispatcherActivity.class);
        qIntent.putExtra(QjDispatcherActivity.KEY_SOURCE, QjDispatcherActivity.goToQualityActivity);
        // The request code comes from RandomUtils.nextInt(6) passed through parseIntSafe, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with that code.
        return PendingIntent.getActivity(context,
                NumberFormatUtils.parseIntSafe(RandomUtils.nextInt(6) + ""),
                qIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * 雨
     */
    public final PendingIntent buildRainIntent(Context context, int index) {
        // A positioned current city opens the rain destination; no city or a non-positioned one
        // opens the main page at the given index instead.
        AttentionCityEntity cityEntity = CityManager.getInstance().getCurrentCity();
        if (cityEntity != null && cityEntity.isPositionCity()) {
            Intent qIntent = new Intent(context, QjDispatcherActivity.class);
            qIntent.putExtra(QjDispatcherActivity.KEY_SOURCE, QjDispatcherActivity.goToRainActivity);
            return PendingIntent.getActivity(context,
                    NumberFormatUtils.parseIntSafe(RandomUtils.nextInt(6) + ""),
                    qIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Same dispatcher target as buildDayIntent, with the index stored under KEY_INDEX.
            Intent intent = new Intent(context, QjDispatcherActivity.class);
            intent.putExtra(QjDispatcherActivity.KEY_SOURCE, QjDispatcherActivity.goToMainActivity);
            intent.putExtra(QjDispatcherActivity.KEY_INDEX, index);
            return PendingIntent.getActivity(context,
                    NumberFormatUtils.parseIntSafe(RandomUtils.nextInt(6) + ""),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * 天气详情
     */
    public final PendingIntent buildDayIntent(Context context, int index) {
        // pushFullUpdate passes indexes 1 to 4 for the four forecast slots, and pushWidgetUpdate
        // passes 0 through buildRainIntent.
        Intent intent = new Intent(context, QjDispatcherActivity.class);
        intent.putExtra(QjDispatcherActivity.KEY_SOURCE, QjDispatcherActivity.goToMainActivity);
        intent.putExtra(QjDispatcherActivity.KEY_INDEX, index);
        return PendingIntent.getActivity(context,
                NumberFormatUtils.parseIntSafe(RandomUtils.nextInt(6) + ""),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * 判断是否使用大号展示（含未来天气）
     */
    public final boolean isLargeWidget(Class widgetClass) {
        // A null class is treated as small, so callers fall back to the small background and
        // hidden forecast row.
        if (widgetClass == null) {
            return false;
        }
        // 4X2 and 5X2 are large only while their stored switch is true, defaulting to true; a
        // false switch falls through to the final check and yields false.
        if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget4X2Receiver.class.getSimpleName())) {
            boolean is4X2Expand = PreferenceUtils.getBoolean(tx1.a(new byte[]{}, new byte[]{}), true);
            if (is4X2Expand) {
                return true;
            }
        }
        if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget5X2Receiver.class.getSimpleName())) {
            boolean is5X2Expand = PreferenceUtils.getBoolean(tx1.a(new byte[]{}, new byte[]{}), true);
            if (is5X2Expand) {
                return true;
            }
        }
        // 4X3 is always large; 4X1, 5X1 and any other class are small.
        return TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget4X3Receiver.class.getSimpleName());

    }

    /**
     * 获取布局 由 widgetClass 去判断
     */
    public int getLayoutId(Class widgetClass) {
        // Matches by simple class name; a null widgetClass throws here.
        if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget4X1Receiver.class.getSimpleName())) {
            return WidgetLayoutConstants.layout4x1;
        } else if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget4X2Receiver.class.getSimpleName())) {
            return WidgetLayoutConstants.layout4x2;
        } else if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget4X3Receiver.class.getSimpleName())) {
            return WidgetLayoutConstants.layout4x3;
        } else if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget5X1Receiver.class.getSimpleName())) {
            return WidgetLayoutConstants.layout4x1Alt;
        } else if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget5X2Receiver.class.getSimpleName())) {
            return WidgetLayoutConstants.layout5x2;
        }
        // Unknown receivers fall back to the 4X2 layout.
        return WidgetLayoutConstants.layout4x2;
    }


    /**
     * 判断小部件是否被放置在桌面上
     * 以receiver的类为条件去找
     */
    public boolean hasWidgetInstances(Context context, Class cls) {
        // Null context or class counts as not placed, so callers skip the update.
        if (context == null || cls == null) {
            return false;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, cls);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        // True only when the platform reports at least one placed instance for the receiver
        // component.
        return appWidgetIds != null && appWidgetIds.length > 0;
    }

    /**
     * Lighter push for the one-row types: date and weekday text, refresh, rain and background
     * click targets, then the update.
     */
    public final void pushWidgetUpdate(Context context, RemoteViews views, int[] appWidgetIds, final Class receiver) {
        // Both parts use the same current time, giving the formatted date followed by a space and
        // the weekday.
        String today = DateUtils4.formatDate(System.currentTimeMillis());
        String weekday = DateUtils4.formatWeekday(System.currentTimeMillis());
        views.setTextViewText(R.id.widget_weekday, today+" "+weekday);
        views.setOnClickPendingIntent(R.id.refresh_ll, buildRefreshIntent(context, receiver));
        views.setOnClickPendingIntent(R.id.widget_pm_desc, buildRainIntent(context, 0));
        views.setOnClickPendingIntent(R.id.widget_background, buildFlashIntent(context));
        // Uses the application context's manager for the update itself; any exception from
        // updateAppWidget is dropped without logging.
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        try {
            widgetManager.updateAppWidget(appWidgetIds, views);
        } catch (Exception ignored) {

        }
    }

    /**
     * 大界面逻辑更多
     */
    public final void pushFullUpdate(Context context, RemoteViews views, int[] appWidgetIds, final Class receiver) {
        //处理不同尺寸
        if (isLargeWidget(receiver)) {
            // Shows the forecast row and bottom line only for large layouts, so a 4X2 or 5X2 whose
            // switch is off hides them.
            views.setViewVisibility(R.id.future_ll, View.VISIBLE);
            views.setViewVisibility(R.id.bottom_line, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.future_ll, View.GONE);
            views.setViewVisibility(R.id.bottom_line, View.GONE);
        }
        // The date and both weekday forms are taken from the current time at this call.
        Date currentTimeDate = new Date();
        String time = DateUtils4.formatDate(System.currentTimeMillis());
        String currentWeek = WeekFormatter.formatFullWeek(currentTimeDate);
        String simpleWeek = WeekFormatter.formatShortWeek(currentTimeDate);
        StringBuilder builder = new StringBuilder();
        builder.append(time).append(" ").append(simpleWeek);
        // Only 5X2 and 4X3 append the full weekday after the short one; 4X1, 4X2 and 5X1 show the
        // date and short weekday.
        if (TextUtils.equals(receiver.getSimpleName(), QjAppWidget5X2Receiver.class.getSimpleName()) || TextUtils.equals(receiver.getSimpleName(), QjAppWidget4X3Receiver.class.getSimpleName())) {
            builder.append(" ").append(currentWeek);
        }
        views.setTextViewText(R.id.widget_weekday, builder.toString());
        // Wires refresh and play as broadcasts back to the same receiver, and each forecast slot,
        // rain, background and both quality views to dispatcher activities.
        views.setOnClickPendingIntent(R.id.refresh_ll, buildRefreshIntent(context, receiver));
        views.setOnClickPendingIntent(R.id.play_ll, buildPlayIntent(context, receiver));
        views.setOnClickPendingIntent(R.id.rel_sky_d2, buildDayIntent(context, 1));
        views.setOnClickPendingIntent(R.id.rel_sky_d3, buildDayIntent(context, 2));
        views.setOnClickPendingIntent(R.id.rel_sky_d4, buildDayIntent(context, 3));
        views.setOnClickPendingIntent(R.id.rel_sky_d5, buildDayIntent(context, 4));
        views.setOnClickPendingIntent(R.id.widget_pm_desc, buildRainIntent(context, 0));
        views.setOnClickPendingIntent(R.id.widget_background, buildFlashIntent(context));
        views.setOnClickPendingIntent(R.id.iv_quality, buildQualityIntent(context));
        views.setOnClickPendingIntent(R.id.tv_quality, buildQualityIntent(context));
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        // Unlike pushWidgetUpdate, a failure here prints its stack trace.
        try {
            widgetManager.updateAppWidget(appWidgetIds, views);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 正在刷新
     */
    public void showLoading(Context context, int layoutId, Class widgetClass) {
        // A null class returns before any toast or recorded time.
        if (widgetClass == null) {
            return;
        }
        // Shows a toast, then records the update time under the receiver's simple name before
        // switching the widget to its loading look.
        ToastUtil.Companion.showShortToast(tx1.a(new byte[]{}, new byte[]{}));
        WeatherWidgetUpdater.recordUpdateTime(widgetClass.getSimpleName());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, widgetClass);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        remoteViews.setTextViewText(R.id.refresh_remind, context.getResources().getString(R.string.qj_release_to_unmock));
        // Hides the refresh button and shows the spinner; onRefreshAction and the fill methods
        // switch these back.
        remoteViews.setViewVisibility(R.id.refresh_button, View.GONE);
        remoteViews.setViewVisibility(R.id.refresh_pb, View.VISIBLE);
        // Same small-or-full split as onRefreshAction, by simple class name.
        if (TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget4X1Receiver.class.getSimpleName()) || TextUtils.equals(widgetClass.getSimpleName(), QjAppWidget5X1Receiver.class.getSimpleName())) {
            pushWidgetUpdate(context, remoteViews, appWidgetIds, widgetClass);
        } else {
            pushFullUpdate(context, remoteViews, appWidgetIds, widgetClass);
        }

    }

    /**
     * Opens the dispatcher with the flash destination; attached to each widget's background view
     * by both push methods.
     */
    public final PendingIntent buildFlashIntent(Context context) {
        Intent qIntent = new Intent(context, QjDispatcherActivity.class);
        qIntent.putExtra(QjDispatcherActivity.KEY_SOURCE, QjDispatcherActivity.goToFlashActivty);
        return PendingIntent.getActivity(context,
                NumberFormatUtils.parseIntSafe(RandomUtils.nextInt(6) + ""),
                qIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final PendingIntent buildPlayIntent(Context context, Class widgetClass) {
        // Explicit broadcast to the given receiver class carrying the action from tx1.a; request
        // code 0 and flags 0.
        Intent intent = new Intent(context, widgetClass);
        intent.setAction(tx1.a(new byte[]{}, new byte[]{}));
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    public final PendingIntent buildRefreshIntent(Context context, Class<?> cls) {
        // Same shape as buildPlayIntent with its own action string, sent back to the receiver the
        // refresh row belongs to.
        Intent intent = new Intent(context, cls);
        intent.setAction(tx1.a(new byte[]{}, new byte[]{}));
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    public final String formatUpdateTime(String key) {
        // The stored key is a prefix followed by the receiver's simple name, so each widget type
        // keeps its own last-update time.
        long lastUpdateTime = PreferenceUtils.getLong(tx1.a(new byte[]{}, new byte[]{}) + key, 0L);
        Logger.error(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{}) + key);
        Logger.error(tx1.a(new byte[]{}, new byte[]{}), "");
        // A missing time is treated as now and saved, so the first call for a type reports zero
        // minutes elapsed.
        if (lastUpdateTime == 0L) {
            lastUpdateTime = System.currentTimeMillis();
            PreferenceUtils.putLong(tx1.a(new byte[]{}, new byte[]{}) + key, lastUpdateTime);
        }
        // Whole minutes since the last update, truncated: 3 min 40 s gives 3.
        int num = (int) ((System.currentTimeMillis() - lastUpdateTime) / (60 * 1000));
        // Up to 1 minute, including a negative value after a clock change, gives fixed text; 2 to
        // 5 minutes gives the count plus a suffix; longer gives the formatted update time plus a
        // suffix.
        if (num <= 1) {
            return tx1.a(new byte[]{}, new byte[]{});
        } else if (num <= 5) {
            return num + tx1.a(new byte[]{}, new byte[]{});
        }
        return DateUtils4.formatDateTime(lastUpdateTime) + tx1.a(new byte[]{}, new byte[]{});

    }

    //4X1
    public void refreshWidget4x1(Context context) {
        // Each refresh method reads the bean's JSON from preferences with an empty default; a null
        // bean takes the fill methods' null branch.
        String jsonData = PreferenceUtils.getString(tx1.a(new byte[]{}, new byte[]{}), "");
        // Parses with the shared Gson holder into a new bean on every refresh; nothing is cached
        // between calls.
        QjAppWidgetShowBean qjDataBean = GsonHolder.getInstance().fromJson(jsonData, QjAppWidgetShowBean.class);
        updateSmallWidget(context, WidgetLayoutConstants.layout4x1, QjAppWidget4X1Receiver.class, qjDataBean);
    }

    //4X2
    public void refreshWidget4x2(Context context) {
        // 4X2 goes through the large path with the background drawn.
        String jsonData = PreferenceUtils.getString(tx1.a(new byte[]{}, new byte[]{}), "");
        QjAppWidgetShowBean qjDataBean = GsonHolder.getInstance().fromJson(jsonData, QjAppWidgetShowBean.class);
        updateWidgetWithBean(context, WidgetLayoutConstants.layout4x2, QjAppWidget4X2Receiver.class, qjDataBean, true);
    }

    //4X3
    public void refreshWidget4x3(Context context) {
        // 4X3 uses its own layout and the large path; isLargeWidget always treats it as large.
        String jsonData = PreferenceUtils.getString(tx1.a(new byte[]{}, new byte[]{}), "");
        QjAppWidgetShowBean qjDataBean = GsonHolder.getInstance().fromJson(jsonData, QjAppWidgetShowBean.class);
        updateWidgetWithBean(context, WidgetLayoutConstants.layout4x3, QjAppWidget4X3Receiver.class, qjDataBean, true);
    }

    //5X1
    public void refreshWidget5x1(Context context) {
        // 5X1 uses layout4x1Alt and the small path, like 4X1.
        String jsonData = PreferenceUtils.getString(tx1.a(new byte[]{}, new byte[]{}), "");
        QjAppWidgetShowBean qjDataBean = GsonHolder.getInstance().fromJson(jsonData, QjAppWidgetShowBean.class);
        updateSmallWidget(context, WidgetLayoutConstants.layout4x1Alt, QjAppWidget5X1Receiver.class, qjDataBean);
    }

    //5X2
    public void refreshWidget5x2(Context context) {
        // 5X2 uses the large path; its forecast row shows only while its stored switch is on.
        String jsonData = PreferenceUtils.getString(tx1.a(new byte[]{}, new byte[]{}), "");
        QjAppWidgetShowBean model = GsonHolder.getInstance().fromJson(jsonData, QjAppWidgetShowBean.class);
        updateWidgetWithBean(context, WidgetLayoutConstants.layout5x2, QjAppWidget5X2Receiver.class, model, true);
    }
}
