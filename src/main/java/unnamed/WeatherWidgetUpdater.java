/*
 * Keeps desktop weather widgets supplied with data. checkWidgetsAndUpdate or startUpdate decides
 * whether to fetch, and fetchWeather requests the current city's weather on an io thread and
 * handles the result on the main thread. updateWidgets turns a WeatherBean into a
 * QjAppWidgetShowBean, stores it as JSON in preferences and then calls WidgetManager. Three static
 * fields are shared by all calls: updating blocks overlapping requests, lastAreaCode remembers the
 * last requested city, and retryCount limits error retries. When no usable data arrives, the code
 * falls back to WidgetManager.onRefreshAction.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.weather.Days16Bean;
import com.comm.common_res.entity.weather.RealTimeWeatherBean;
import com.comm.common_res.entity.weather.WaterEntity;
import com.comm.common_res.entity.weather.WeatherBean;
import com.comm.common_sdk.base.response.BaseResponse;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.caldara.main.app.QjMainApp;
import com.caldara.main.modules.bean.QjAppWidgetShowBean;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget4X1Receiver;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget4X2Receiver;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget4X3Receiver;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget5X1Receiver;
import com.caldara.main.modules.desktoptools.receiver.QjAppWidget5X2Receiver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 天气小部件更新逻辑，统一处理数据加载与 UI 刷新。
 */
public class WeatherWidgetUpdater {

    /**
     * Set before a request starts and cleared by doFinally, by a missing city or by the throttled
     * branch; while it is true, start calls return early.
     */
    public static boolean updating = false;
    /**
     * Empty until the first fetch, so isAreaChanged reports a change for the first city it sees.
     */
    public static String lastAreaCode = "";
    /**
     * Incremented by each fetchWeather call and reset only in checkWidgetsAndUpdate once a placed
     * widget is found.
     */
    public static int retryCount = 0;

    /**
     * 开始更新，如已在更新中则忽略。
     */
    public static void startUpdate(Context context) {
        // Unlike checkWidgetsAndUpdate, this path neither checks for placed widgets, resets
        // retryCount nor applies the one-minute throttle.
        if (updating) {
            return;
        }
        updating = true;
        fetchWeather(context, null);
    }

    /**
     * 根据天气数据刷新小部件。
     */
    public static void refreshWidgets(Context context, WeatherBean weatherBean, String source) {
        updateWidgets(context, weatherBean, source);
    }

    /**
     * 记录各 Widget 的最后更新时间。
     */
    public static void recordUpdateTimes() {
        recordWidgetTimes();
    }

    /**
     * 获取当前请求次数。
     */
    public static int getRetryCount() {
        return retryCount;
    }

    /**
     * 重新请求天气数据，用于重试。
     */
    public static void requestWeather(Context context, String source) {
        // Target of the delayed retry in onError; retryCount is not reset here, so the retry
        // counts toward the limit.
        fetchWeather(context, source);
    }

    /**
     * 记录各 Widget 的最后更新时间。
     */
    public static void recordWidgetTimes() {
        // Each key is a decoded prefix joined with a receiver's simple class name, and each line
        // reads the clock separately; the 4x3 receiver has no entry here.
        PreferenceUtils.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + QjAppWidget4X1Receiver.class.getSimpleName(), System.currentTimeMillis());
        PreferenceUtils.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + QjAppWidget4X2Receiver.class.getSimpleName(), System.currentTimeMillis());
        PreferenceUtils.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + QjAppWidget5X1Receiver.class.getSimpleName(), System.currentTimeMillis());
        PreferenceUtils.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + QjAppWidget5X2Receiver.class.getSimpleName(), System.currentTimeMillis());
    }

    /**
     * 检查当前城市是否与上一次请求时不同。
     */
    public static boolean isAreaChanged() {
        AttentionCityEntity city = CityManager.getInstance().getCurrentCity();
        // With no current city or an empty area code there is nothing to compare, so this reports
        // no change.
        if (city == null || TextUtils.isEmpty(city.getAreaCode())) {
            return false;
        }
        return !TextUtils.equals(lastAreaCode, city.getAreaCode());
    }

    /**
     * 组装展示数据并触发 WidgetManager 更新。
     */
    public static void updateWidgets(Context context, WeatherBean weatherBean, String source) {
        // A null bean, or one that lacks realtime or sixteen-day data below, gets a plain refresh
        // action instead of new display data.
        if (weatherBean == null) {
            WidgetManager.getInstance().onRefreshAction(context, source);
            return;
        }
        RealTimeWeatherBean realTimeWeather = weatherBean.realTime;
        Days16Bean days16 = weatherBean.sixteenDay;
        // The minute-rain field is decoded by DataCodec and then parsed as JSON into a WaterEntity
        // before the null checks below.
        String minutesRainStr = DataCodec.decode(weatherBean.minutesRain);
        WaterEntity minutesRainBean = GsonHolder.getInstance().fromJson(minutesRainStr, WaterEntity.class);
        if (realTimeWeather == null || days16 == null) {
            WidgetManager.getInstance().onRefreshAction(context, source);
            return;
        }
        QjAppWidgetShowBean bean = new QjAppWidgetShowBean();
        bean.aqi = realTimeWeather.aqi;
        bean.skycon = realTimeWeather.skycon;
        bean.temperature = realTimeWeather.getTemperature();
        bean.astro = realTimeWeather.getAstro();
        bean.description = TextUtils.isEmpty(minutesRainBean.getDescription()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : minutesRainBean.getDescription();
        List<QjAppWidgetShowBean.DayDetailBean> dayDetailBeanList = new ArrayList<>();
        // Stays -1 until a day matching the current date is found; days before that index are left
        // out of the list.
        int todayIndex = -1;
        for (int i = 0; i < days16.days.size(); ++i) {
            D45WeatherX days15 = days16.days.get(i);
            QjAppWidgetShowBean.DayDetailBean dayDetailBean = new QjAppWidgetShowBean.DayDetailBean();
            // Days with a zero date are skipped entirely, neither stored nor listed.
            if (days15.getDate() != 0L) {
                boolean isToday = DateFormatter2.isSameDay(System.currentTimeMillis(), days15.getDate());
                if (isToday) {
                    todayIndex = i;
                    String todayDaysJson = GsonHolder.getInstance().toJson(days15);
                    PreferenceUtils.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), todayDaysJson);
                }
                // The day right after today's index is cached separately; for example, with days
                // [yesterday, today, tomorrow], todayIndex becomes 1 and the entry at i = 2 is
                // stored here.
                if (todayIndex + 1 == i) {
                    String tomorrowDaysJson = GsonHolder.getInstance().toJson(days15);
                    PreferenceUtils.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tomorrowDaysJson);
                }
                // Only today and later days reach the list, so in that example yesterday is
                // dropped and the list starts with today.
                if (todayIndex != -1) {
                    dayDetailBean.date = String.valueOf(days15.getDate());
                    dayDetailBean.temperatureAvg = days15.getAvgTemp();
                    dayDetailBean.temperatureMax = days15.getMaxTemp();
                    dayDetailBean.temperatureMin = days15.getMinTemp();
                    dayDetailBean.skyConDesc = days15.getSkyStatusDesc();
                    dayDetailBean.skyConDescOfDay = days15.getWeatherStatus(false);
                    dayDetailBean.skyConDescOfNight = days15.getWeatherStatus(true);
                    dayDetailBean.skyConValue = days15.getSkyDayValue();
                    dayDetailBean.skyConValueOfDay = days15.getSkyDayValue();
                    dayDetailBean.skyConValueOfNight = days15.getSkyNightValue();
                    dayDetailBeanList.add(dayDetailBean);
                }
            }
        }
        bean.dayDetailBeanList = dayDetailBeanList;
        String json = GsonHolder.getInstance().toJson(bean);
        // The display bean is saved as JSON before WidgetManager.handleAction is called with the
        // same source.
        PreferenceUtils.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        WidgetManager.getInstance().handleAction(context, source);
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
    }

    /**
     * 通知小部件刷新。
     */
    public static void applyWidgetState(Context context, String source) {
        WidgetManager.getInstance().handleAction(context, source);
    }

    /**
     * 结束更新状态。
     */
    public static void resetUpdating() throws Exception {
        // Declared to throw so it fits the doFinally action that calls it once a request ends, by
        // success or by error.
        updating = false;
    }

    /**
     * 检查 Widget 是否存在，决定是否继续刷新。
     */
    public static void checkWidgetsAndUpdate(Context context, String source) {
        try {
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            boolean has4x1 = WidgetManager.getInstance().hasWidgetInstances(context, QjAppWidget4X1Receiver.class);
            boolean has4x2 = WidgetManager.getInstance().hasWidgetInstances(context, QjAppWidget4X2Receiver.class);
            boolean has4x3 = WidgetManager.getInstance().hasWidgetInstances(context, QjAppWidget4X3Receiver.class);
            boolean has5x1 = WidgetManager.getInstance().hasWidgetInstances(context, QjAppWidget5X1Receiver.class);
            boolean has5x2 = WidgetManager.getInstance().hasWidgetInstances(context, QjAppWidget5X2Receiver.class);
            // If no widget of any of the five sizes is placed, nothing is fetched and the shared
            // state is left as it was.
            if (!has4x1 && !has4x2 && !has4x3 && !has5x1 && !has5x2) {
                return;
            }
            retryCount = 0;
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            // A request already in flight absorbs this call; otherwise the flag is claimed before
            // the throttle check.
            if (updating) {
                return;
            } else {
                updating = true;
            }
            long lastCaptureTime = PreferenceUtils.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            // Milliseconds since the stored fetch time; the default of 0 makes the first interval
            // very large, so the first call fetches.
            long realIntervalTime = System.currentTimeMillis() - lastCaptureTime;
            int TIME_INTERVAL = 60 * 1000;
            // Fetches when the city changed, when at least 60000 ms have passed, or when the
            // difference is negative because the stored time lies ahead; for example, a fetch
            // stored 30000 ms ago with the same city takes the else branch.
            if (isAreaChanged() || realIntervalTime >= TIME_INTERVAL || realIntervalTime < 0) {
                fetchWeather(context, source);
            } else {
                Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
                updating = false;
                // The throttled path releases the flag at once and redraws from stored data after
                // a one-second delay.
                QjMainApp.postDelayed(() -> applyWidgetState(context, source), 1000L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 请求当前关注城市的天气数据。
     */
    public static void fetchWeather(Context context, String source) {
        // Counted before the city check, so even a call that finds no city uses up an attempt.
        retryCount++;
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
        AttentionCityEntity city = CityManager.getInstance().getCurrentCity();
        // With no usable city no request is made, so the widgets get a refresh action and the flag
        // is cleared here, because doFinally will not run.
        if (city == null || TextUtils.isEmpty(city.getAreaCode())) {
            WidgetManager.getInstance().onRefreshAction(context, source);
            updating = false;
            return;
        }
        // Recorded before the request is sent, so isAreaChanged compares against the city last
        // requested, not the last one that succeeded.
        lastAreaCode = city.getAreaCode();
        boolean isLocation = city.isPositionCity();
        // Only a position city sends the two cached area values; other cities send empty strings
        // and a location flag of 0.
        String choseCity = !isLocation ? "" : AreaCache.readValueThree();
        String choseArea = isLocation ? AreaCache.readValueFour() : "";
        String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The request runs on Schedulers.io with its callbacks on the Android main thread;
        // doFinally clears updating once the stream ends by completion, error or disposal.
        RetrofitHolder.getInstance().getRetrofit().create(WeatherApi.class)
                .getWeather(city.getAreaCode(), choseCity, choseArea, isLocation ? 1 : 0, sourceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> resetUpdating())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeatherBean>>(new ErrorHandlerFactory(context).getErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
                        // With retryCount reset to 0 beforehand, the first failure sees 1 and
                        // retries after 500 ms, and the retry's failure sees 2 and falls back to a
                        // refresh action, so at most two requests are made.
                        if (getRetryCount() < 2) {
                            QjMainApp.postDelayed(() -> requestWeather(context, source), 500L);
                        } else {
                            WidgetManager.getInstance().onRefreshAction(context, source);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<WeatherBean> response) {
                        try {
                            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
                            // A timestamp is stored on every successful response, even when its
                            // data is null.
                            PreferenceUtils.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                            WeatherBean weatherBean = response.getData();
                            // Only non-null data is cached as JSON, but refreshWidgets is called
                            // either way and answers null with a refresh action.
                            if (weatherBean != null) {
                                String json = GsonHolder.getInstance().toJson(weatherBean);
                                PreferenceUtils.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
                            }
                            refreshWidgets(context, weatherBean, source);
                            // Per-widget update times are recorded only for requests without a
                            // source, such as the one startUpdate makes.
                            if (TextUtils.isEmpty(source)) {
                                recordUpdateTimes();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 记录指定来源的更新时间。
     */
    public static void recordUpdateTime(String source) {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
        // Writes one timestamp under a key made of a decoded prefix plus the given source, so each
        // source keeps its own time.
        PreferenceUtils.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + source, System.currentTimeMillis());
    }
}
