/*
 * Builds and posts one ongoing weather notification with a custom RemoteViews layout, reached
 * through a shared instance. setupNotification must run first. It creates the NotificationManager
 * and Notification.Builder, plus a quiet high-importance channel on Android O and later. Until
 * both exist, isNotificationUnavailable makes showNotification and cancelNotification return
 * early. update fills a fresh layout from a QjRealTimeWeatherBean, choosing dark or light
 * resources and text colours, and showNotification then posts the result under a fixed id.
 * collapseStatusBar is a separate static helper that works through reflection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.receiver.QjNotificationClickReceiver;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WeatherNotification {

    /**
     * Key for the click intent's extra; its value is positionCityFlag or normalCityFlag, chosen in
     * buildClickIntent.
     */
    public static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String positionCityFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String extraKeyAux = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String normalCityFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static int notificationState = 1;
    /**
     * Fixed id, so each showNotification replaces the earlier notification instead of adding
     * another.
     */
    public final int notificationId;
    /**
     * With FLAG_UPDATE_CURRENT this request code makes a repeated setupNotification update the
     * same PendingIntent rather than create a second one.
     */
    public final int pendingRequestCode;
    public final String channelId;
    /**
     * These three stay null until setupNotification or update sets them, and every build or post
     * path reads them.
     */
    public NotificationManager notificationManager;
    public Notification.Builder builder;
    public RemoteViews remoteViews;

    /**
     * Gets a system service and a class by name, picks one method name for API 16 and below and
     * another for later releases, and invokes it on the service; any lookup or invocation failure
     * is only printed.
     */
    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        if (context == null) return;
        Object statusBarService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        try {
            Class<?> statusBarManager = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method collapse;
            if (currentApiVersion <= 16) {
                collapse = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapse = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SingletonHolder is initialised, and the instance created, only on the first call here.
     */
    public static WeatherNotification getInstance() {
        return SingletonHolder.instance;
    }

    public WeatherNotification() {
        notificationId = 8888;
        pendingRequestCode = 2345;
        channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
        notificationManager = null;
        builder = null;
        remoteViews = null;
    }

    /**
     * Formats only a positive timestamp more than two minutes (120000 ms) old: 300000 ms ago gives
     * the date pattern, while 60000 ms ago, zero or a future time (negative diff) give the fixed
     * fallback string.
     */
    public static String formatPublishTime(long publishTimeMillis) {
        long currentMillis = System.currentTimeMillis();
        long diff = currentMillis - publishTimeMillis;

        if (publishTimeMillis > 0 && diff > 2 * 60 * 1000) {
            SimpleDateFormat pubTime = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return pubTime.format(new Date(publishTimeMillis));
        }

        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * True selects white text, with muted white for the app name and time, for a dark background;
     * false uses black at several alpha levels; remoteViews must already be set by update.
     */
    public final void applyTextColors(boolean darkMode) {
        if (darkMode) {
            remoteViews.setTextColor(R.id.notify_temperature, QjMainApp.getContext().getResources().getColor(R.color.color_ffffff));
            remoteViews.setTextColor(R.id.notify_skycon, QjMainApp.getContext().getResources().getColor(R.color.color_ffffff));
            remoteViews.setTextColor(R.id.notify_city, QjMainApp.getContext().getResources().getColor(R.color.color_ffffff));
            remoteViews.setTextColor(R.id.notify_app_name, QjMainApp.getContext().getResources().getColor(R.color.white_a70));
            remoteViews.setTextColor(R.id.tvPubTime, QjMainApp.getContext().getResources().getColor(R.color.white_a70));
            remoteViews.setTextColor(R.id.notify_airquality, QjMainApp.getContext().getResources().getColor(R.color.color_ffffff));
        } else {
            remoteViews.setTextColor(R.id.notify_temperature, QjMainApp.getContext().getResources().getColor(R.color.color_black_a80));
            remoteViews.setTextColor(R.id.notify_skycon, QjMainApp.getContext().getResources().getColor(R.color.color_black_a80));
            remoteViews.setTextColor(R.id.notify_city, QjMainApp.getContext().getResources().getColor(R.color.color_black_a60));
            remoteViews.setTextColor(R.id.notify_app_name, QjMainApp.getContext().getResources().getColor(R.color.color_black_a40));
            remoteViews.setTextColor(R.id.tvPubTime, QjMainApp.getContext().getResources().getColor(R.color.color_black_a40));
            remoteViews.setTextColor(R.id.notify_airquality, QjMainApp.getContext().getResources().getColor(R.color.color_black_a60));
        }
    }

    public void cancelNotification() {
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isNotificationUnavailable()) {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            // cancelAll removes every notification this app has posted, not only notificationId; a
            // failure is logged, not thrown.
            notificationManager.cancelAll();
        } catch (Exception e) {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString());
        }
    }

    public void setupNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id keeps the importance and user settings it
            // already has; lights, vibration and sound are off and lockscreen content stays
            // private.
            final NotificationChannel notificationChannel = new NotificationChannel(channelId, StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(context.getColor(R.color.color_FFB000));
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelId);
        }
        // A tap opens the launch intent from WeatherServiceFacade.
        PendingIntent mainIntent = PendingIntent.getActivity(context, pendingRequestCode, WeatherServiceFacade.INSTANCE.buildLaunchIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(mainIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setSmallIcon(R.mipmap.xt_app_logo_small);
        }
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.xt_app_logo));
        // The notification stays after it is tapped.
        builder.setAutoCancel(false);
    }

    public boolean isNotificationUnavailable() {
        if (notificationManager == null) return true;
        return builder == null;
    }

    public void showNotification() {
        if (isNotificationUnavailable()) return;
        Notification notification;
        try {
            // build() takes the builder's current state, including the RemoteViews that update
            // last set, so update should run before this.
            notification = builder.build();
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position-city flag is used only when a current city exists, it is a position city and
     * the stored key is non-empty; only then is the bean's non-empty city name added. Every other
     * case, including no current city, gets the normal-city flag.
     */
    public final void buildClickIntent(QjRealTimeWeatherBean bean) {
        String positionCityKey = PrefsStore3.getPrefixedValue(PrefsStore3.getSecondaryValue());
        AttentionCityEntity city = CityManager.getInstance().getCurrentCity();
        Intent notificationClick = new Intent(QjMainApp.getContext(), QjNotificationClickReceiver.class);
        if (city == null || !city.isPositionCity() || TextUtils.isEmpty(positionCityKey)) {
            notificationClick.putExtra(extraKey, normalCityFlag);
        } else {
            notificationClick.putExtra(extraKey, positionCityFlag);
            if (!TextUtils.isEmpty(bean.cityName)) {
                notificationClick.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.cityName);
            }
        }
    }

    public boolean update(QjRealTimeWeatherBean bean) {
        // A null bean leaves the notification untouched and reports false.
        if (bean == null) {
            return false;
        }

        // 夜间模式 (UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL) 使用深色布局
        if (QjMainApp.getContext() != null
                && QjMainApp.getContext().getApplicationContext().getResources()
                .getConfiguration().uiMode == (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reached only when uiMode equals exactly 0x20 | 0x01 = 0x21; any other type bits,
            // such as a car UI in night mode, fall to the light layout.
            remoteViews = new RemoteViews(QjMainApp.getContext().getPackageName(), R.layout.qj_permanet_notification_view_dark);
        } else {
            remoteViews = new RemoteViews(QjMainApp.getContext().getPackageName(), R.layout.qj_permanet_notification_view);
        }
        // A new RemoteViews is attached on each update before it is filled; builder must exist, so
        // setupNotification has to have run.
        builder.setContent(remoteViews);
        try {
            if (!TextUtils.isEmpty(bean.areaCode)) {
                // An empty area code keeps the value stored earlier.
                PrefsStore3.setTertiaryValue(bean.areaCode);
            }

            // Rounds to the nearest degree: 23.6 becomes 24, followed by the degree string
            // resource.
            String realTemperature = Math.round(bean.getTemperature()) + QjMainApp.getContext().getResources().getString(R.string.du);
            remoteViews.setTextViewText(R.id.notify_temperature, realTemperature);
            double AQIvalue = bean.getAirQualityValue();


            // The title row shows only for device brands the checker recognises.
            if (DeviceBrandChecker.isKnownBrand()) {
                remoteViews.setViewVisibility(R.id.notify_title_view, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.notify_title_view, View.GONE);
            }


            // Needs both a positive value and a description; 57.8 shows the description plus 57,
            // since the cast truncates.
            if (AQIvalue > 0 && !TextUtils.isEmpty(bean.getApiDesc())) {
                int airQualityIcon = WeatherIconUtil.getAqiIcon(AQIvalue);
                remoteViews.setImageViewResource(R.id.notify_airquality_iv, airQualityIcon);
                remoteViews.setTextViewText(R.id.notify_airquality, bean.getApiDesc() + " " + (int) AQIvalue);
            } else {
                remoteViews.setImageViewResource(R.id.notify_airquality_iv, -1);
            }
            remoteViews.setTextViewText(R.id.notify_skycon, bean.getWeatherDesc());
            if (!TextUtils.isEmpty(bean.cityName)) {
                String positionCityName = bean.cityName;
                remoteViews.setTextViewText(R.id.notify_city, positionCityName);
            } else {
                // Without a city name in the bean, the name kept in preferences is shown.
                remoteViews.setTextViewText(R.id.notify_city, PrefsStore3.getPrimaryValue());
            }

            remoteViews.setTextViewText(R.id.tvPubTime, formatPublishTime(bean.publishTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // The background must be a BitmapDrawable; a failed lookup or cast skips only the
                // icon, and the update goes on.
                BitmapDrawable drawable = (BitmapDrawable) WeatherIconUtil.getWeatherBackground(QjMainApp.getContext(), bean.skycon, bean.isNight);
                remoteViews.setImageViewBitmap(R.id.notify_icon, drawable.getBitmap());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The style defaults to 16. With 16, text colours follow whether the notification
            // background is detected as dark, 32 forces the white set, and any other value keeps
            // the layout's own colours.
            int notificationStyle = PreferenceHelper.getPreferences().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 16);
            if (16 == notificationStyle) {
                boolean notifyBg = NotificationColorHelper.getInstance().checkDarkBackground();
                applyTextColors(notifyBg);
            } else if (32 == notificationStyle) {
                applyTextColors(true);
            }
            // Returns true once every view is set; any other exception in this block is printed
            // and makes update return false.
            buildClickIntent(bean);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static class SingletonHolder {
        public static WeatherNotification instance = new WeatherNotification();

    }

}
