/*
 * Turns weather data, given either as JSON strings or as beans that are already built, into lists
 * and objects for display, either returning the result or passing it to a listener or callback.
 * Hourly data goes through findCurrentHourIndex to get a 24-entry window. Both hourly methods
 * stamp each entry with the sun data, a display time and, for the entry in the current clock hour,
 * live values from WeatherManager. Daily data is sorted into lists by comparing each day's date
 * with today and nearby days from DateUtils7. Parse methods return null on empty input or a caught
 * parse error, while dispatch methods return silently on missing input and pass nulls to their
 * callbacks when they catch an exception.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_sdk.base.response.AreaCodeResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelnovo.weather.business.airquality.bean.QjAqiPositionBean;
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjTyphoonSingleNew;
import com.pelnovo.weather.entitys.QjHealthAdviceBean;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.entitys.QjSunRiseSet;
import com.pelnovo.weather.main.banner.QjLivingEntity;
import com.pelnovo.weather.main.bean.QjAttentionEntity;
import com.pelnovo.weather.main.bean.QjDays16Bean;
import com.pelnovo.weather.main.bean.QjHours72Bean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

public class WeatherDataParser {

    /**
     * Tag for the Logger calls in the parse methods and in dispatchHourlyForecast; it is computed
     * once, when the class is loaded.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Returns at most 24 entries, starting at the slot findCurrentHourIndex picks. It returns null
     * when the input or its hour list is null or no entry matches the current hour. The source
     * entities are changed in place before their clones are added.
     */
    public static ArrayList<QjHours72Bean.HoursEntity> get24HourForecast(QjHours72Bean hourlyWeather, QjRealTimeWeatherBean realTimeWeather) {
        if (hourlyWeather == null || hourlyWeather.hours == null) {
            return null;
        }

        // Stays null when no real-time bean is given, so each entry's mSunRiseSet is overwritten
        // with null rather than left as it was.
        QjSunRiseSet astro = null;
        if (realTimeWeather != null) {
            astro = realTimeWeather.getAstro();
        }

        ArrayList<QjHours72Bean.HoursEntity> hours24Result = new ArrayList<>();
        // Checked before the loop because a -1 index would make get(i) throw on the first pass.
        int currentHourIndex = findCurrentHourIndex(hourlyWeather.hours);
        if (currentHourIndex < 0) {
            return null;
        }

        int totalHours = hourlyWeather.hours.size();
        // The window ends at the smaller of index + 24 and the list size. For example, index 4 in
        // a 72-entry list covers indices 4 to 27, while index 4 in a 20-entry list gives only
        // indices 4 to 19, which is 16 entries.
        int endIndex = currentHourIndex + 24;
        for (int i = currentHourIndex; i < endIndex && i < totalHours; i++) {
            QjHours72Bean.HoursEntity hourData = hourlyWeather.hours.get(i);
            if (hourData != null) {
                // Parse date and set display time
                Date forecastDate = new Date();
                // date must hold epoch milliseconds as digits; anything else makes parseLong throw
                // NumberFormatException, which dispatchHourlyForecast catches.
                forecastDate.setTime(Long.parseLong(hourData.date));
                String hourText = DateUtils7.formatHourTime(forecastDate);
                // These writes go to the entity that is still in hourlyWeather.hours, so the
                // caller's list also sees the new time and sun data.
                hourData.mSunRiseSet = astro;
                hourData.time = hourText;

                // If it's current hour, use real-time weather data
                if (DateUtils7.isSameHour(new Date(), forecastDate)) {
                    // For the entry in the current hour, the formatted hour text is replaced by
                    // the StringDecoder result.
                    hourData.time = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Live readings take the place of this hour's forecast temperature, sky
                    // condition and wind. If there is no current weather, the forecast values
                    // stay.
                    WeatherInfo currentWeather = WeatherManager.Companion.getInstance().getCurrentWeather();
                    if (currentWeather != null) {
                        hourData.temp = (float) currentWeather.getRealTemperature();
                        hourData.skycon = currentWeather.getSkycon();
                        hourData.windDirection = currentWeather.getWindDirection();
                        hourData.windSpeed = String.valueOf(currentWeather.getWindSpeed());
                    }
                }

                // Adds the clone() result, not the entity, so this list holds different objects
                // from the ones getHourlyForecast later returns.
                hours24Result.add(hourData.clone());
            }
        }

        return hours24Result;
    }

    /**
     * Processes every entry in the hour list, with the same time, sun and live-weather rules as
     * get24HourForecast, and returns the entities themselves in their input order.
     */
    public static ArrayList<QjHours72Bean.HoursEntity> getHourlyForecast(QjHours72Bean hourlyWeather, QjRealTimeWeatherBean realTimeWeather) {
        if (hourlyWeather == null) {
            return null;
        }

        QjSunRiseSet astro = null;
        if (realTimeWeather != null) {
            astro = realTimeWeather.getAstro();
        }

        ArrayList<QjHours72Bean.HoursEntity> hourlyResult = new ArrayList<>();
        int listSize = hourlyWeather.hours.size();
        for (int i = 0; i < listSize; i++) {
            QjHours72Bean.HoursEntity hourData = hourlyWeather.hours.get(i);
            if (hourData != null) {
                // Parse date and set display time
                Date forecastDate = new Date();
                forecastDate.setTime(Long.parseLong(hourData.date));
                String hourText = DateUtils7.formatHourTime(forecastDate);
                hourData.mSunRiseSet = astro;
                hourData.time = hourText;

                // If it's current hour, use real-time weather data
                if (DateUtils7.isSameHour(new Date(), forecastDate)) {
                    hourData.time = StringDecoder.decode(new byte[]{}, new byte[]{});
                    WeatherInfo currentWeather = WeatherManager.Companion.getInstance().getCurrentWeather();
                    if (currentWeather != null) {
                        hourData.temp = (float) currentWeather.getRealTemperature();
                        hourData.skycon = currentWeather.getSkycon();
                        hourData.windDirection = currentWeather.getWindDirection();
                        hourData.windSpeed = String.valueOf(currentWeather.getWindSpeed());
                    }
                }
                // Unlike the 24-hour list, this adds the original entity, so the result and
                // hourlyWeather.hours share the same objects.
                hourlyResult.add(hourData);
            }
        }

        return hourlyResult;
    }

    /**
     * Finds the first entry whose formatted date contains the current-hour text and returns the
     * index just before it. A match at 5 returns 4, a match at 0 returns 0, and no match returns
     * -1.
     */
    public static int findCurrentHourIndex(List<QjHours72Bean.HoursEntity> hours) {
        int foundIndex = -1;
        String currentHour = DateUtils7.getCurrentHourText();
        for (QjHours72Bean.HoursEntity hourEntity : hours) {
            // Entries that are null or have an empty date are skipped and can never match.
            if (hourEntity != null && !TextUtils.isEmpty(hourEntity.date)) {
                String timeString = DateUtils7.formatTimestamp(hourEntity.date);
                // This is a substring check, so the match depends on the current-hour text
                // appearing anywhere inside the formatted timestamp.
                if (timeString.indexOf(currentHour) != -1) {
                    // indexOf returns the position of the first element equal to this one,
                    // according to the entity's equals method.
                    foundIndex = hours.indexOf(hourEntity);
                    break;
                }
            }
        }
        if (foundIndex > 0) {
            return foundIndex - 1;
        }
        return foundIndex;
    }

    /**
     * Accepts a JSON string or a QjDays16Bean. It sends today through the day after tomorrow to
     * onDay2ListLoaded, and sends up to 15 days from yesterday onward to onDay15ListLoaded. If an
     * input check fails, the listener is not called at all.
     */
    public static void dispatchDailyForecast(Context context, Object days16Object, DaysForecastListener listener) {
        if (context == null || days16Object == null)
            return;

        // An empty string ends the call here. Other non-empty values go on to the parse-or-cast
        // step.
        if (days16Object instanceof String) {
            String dataJson = (String) days16Object;
            if (TextUtils.isEmpty(dataJson)) {
                return;
            }
        }

        try {
            QjDays16Bean days16Data;
            if (days16Object instanceof String) {
                String dataJson = (String) days16Object;
                // Uses the Gson instance from the app component, not a new one.
                Gson gson = UiHelper.getAppComponent(context).gson();
                days16Data = gson.fromJson(dataJson, QjDays16Bean.class);
            } else {
                // Any object that is neither a String nor a QjDays16Bean throws ClassCastException
                // here, which ends up in the catch and gives the listener nulls.
                days16Data = (QjDays16Bean) days16Object;
            }

            if (days16Data == null)
                return;

            List<D45WeatherX> dailyForecasts = days16Data.days;
            if (dailyForecasts == null || dailyForecasts.isEmpty())
                return;

            ArrayList<D45WeatherX> weekWeatherList = new ArrayList<>();
            ArrayList<D45WeatherX> todayAndFutureList = new ArrayList<>();

            // Each day goes into one of four cases. Today, tomorrow and the day after go into both
            // lists. Yesterday and days after the day after tomorrow go only into the week list.
            // The day before yesterday and anything earlier go into neither list.
            for (D45WeatherX dailyForecast : days16Data.days) {
                if (dailyForecast == null)
                    continue;

                Date forecastDate = dailyForecast.getCurDate();
                if (forecastDate == null)
                    continue;

                if (DateUtils7.isSameDay(forecastDate, DateUtils7.getToday())) {
                    todayAndFutureList.add(dailyForecast);
                }
                else if (DateUtils7.isSameDay(forecastDate, DateUtils7.getTomorrow())) {
                    todayAndFutureList.add(dailyForecast);
                }
                else if (DateUtils7.isSameDay(forecastDate, DateUtils7.getDayAfterTomorrow())) {
                    todayAndFutureList.add(dailyForecast);
                }
                // Skip the day before yesterday and anything earlier
                else if (DateUtils7.isSameDay(forecastDate, DateUtils7.getDayBeforeYesterday()) || DateUtils7.isBefore(forecastDate, DateUtils7.getDayBeforeYesterday())) {
                    // Skipped days are not counted toward the 15-day limit.
                    continue;
                }

                // Today, tomorrow and the day after tomorrow also reach this line after their
                // branch, so they appear in both lists.
                weekWeatherList.add(dailyForecast);
                // Breaking here also stops filling the short list. For example, with days starting
                // at yesterday, the fifteenth entry is 13 days ahead and the loop ends there.
                if (weekWeatherList.size() >= 15) {
                    break;
                }
            }

            if (listener != null) {
                // The short list is always delivered before the long list. Both calls receive the
                // same parsed bean.
                listener.onDay2ListLoaded(todayAndFutureList, days16Data);
                listener.onDay15ListLoaded(weekWeatherList, days16Data);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // After a failure, both listener methods are still called, with nulls, so the listener
            // can tell a failure apart from an early return, which calls nothing.
            if (listener != null) {
                listener.onDay2ListLoaded(null, null);
                listener.onDay15ListLoaded(null, null);
            }
        }
    }

    /**
     * Uses the same parse-or-cast step as dispatchDailyForecast, but keeps only yesterday, today
     * and tomorrow, in the order they appear in the input, with no limit on how many.
     */
    public static void dispatchDailyInRange(Context context, Object days16Object, DailyCallback callback) {
        if (context == null || days16Object == null) {
            return;
        }

        if (days16Object instanceof String) {
            String jsonString = (String) days16Object;
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
        }

        try {
            QjDays16Bean days16Data;
            if (days16Object instanceof String) {
                String jsonString = (String) days16Object;
                Gson gson = UiHelper.getAppComponent(context).gson();
                days16Data = gson.fromJson(jsonString, QjDays16Bean.class);
            } else {
                days16Data = (QjDays16Bean) days16Object;
            }

            if (days16Data == null) {
                return;
            }

            List<D45WeatherX> days = days16Data.days;
            if (days == null || days.isEmpty()) {
                return;
            }

            ArrayList<D45WeatherX> weekWeatherList = new ArrayList<>();
            for (D45WeatherX day : days16Data.days) {
                if (day == null) {
                    continue;
                }
                Date forecastDate = day.getCurDate();
                if (forecastDate == null) {
                    continue;
                }
                // Duplicate dates in the input are all kept, because each day is only compared
                // with the three reference dates.
                if (DateUtils7.isSameDay(forecastDate, DateUtils7.getYesterday())) {
                    weekWeatherList.add(day);
                } else if (DateUtils7.isSameDay(forecastDate, DateUtils7.getToday())) {
                    weekWeatherList.add(day);
                } else if (DateUtils7.isSameDay(forecastDate, DateUtils7.getTomorrow())) {
                    weekWeatherList.add(day);
                }
            }

            if (callback != null) {
                // The list can be empty when none of the three days is present. A null list means
                // an exception was caught.
                callback.onDay3ListLoaded(weekWeatherList);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onDay3ListLoaded(null);
            }
        }
    }

    /**
     * Returns without calling anything if context, the hour list or the callback is missing.
     * Otherwise it delivers the 24-hour list first, then the full list, built from the same
     * entities.
     */
    public static void dispatchHourlyForecast(Context context, QjRealTimeWeatherBean realtimeWeather, QjHours72Bean hourlyWeather, Hours72Callback callback) {
        if (context == null || hourlyWeather == null || hourlyWeather.hours == null || callback == null) {
            return;
        }

        try {
            // Can deliver null without an exception when no entry matches the current hour.
            ArrayList<QjHours72Bean.HoursEntity> hours24 = get24HourForecast(hourlyWeather, realtimeWeather);
            callback.onHours24Loaded(hours24);

            // Runs after the 24-hour pass on the same entities, so the time and live-weather
            // fields are written a second time with the same rules.
            ArrayList<QjHours72Bean.HoursEntity> hours72 = getHourlyForecast(hourlyWeather, realtimeWeather);
            callback.onHours72Loaded(hours72);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the exception comes from the second step, onHours24Loaded has already been called
            // once and is now called again with null.
            callback.onHours24Loaded(null);
            callback.onHours72Loaded(null);
        }
    }

    /**
     * With no real-time bean, every hourly entry gets a null mSunRiseSet.
     */
    public static void dispatchHourlyWithoutRealTime(Context context, QjHours72Bean hourlyWeather, Hours72Callback callback) {
        dispatchHourlyForecast(context, null, hourlyWeather, callback);
    }

    /**
     * Parses a JSON array of objects into QjAqiPositionBean items, one at a time. It returns null
     * on empty input or on any caught exception, such as input that is not an array.
     */
    public static List<QjAqiPositionBean> parseAqiPositions(Context context, String aqiPositionsJson) {
        // The raw input is logged before the null check, so it is logged even when the method
        // returns null.
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aqiPositionsJson);

        if (context == null || TextUtils.isEmpty(aqiPositionsJson)) {
            return null;
        }

        try {
            Type aqiListType = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            ArrayList<JsonObject> aqiJsonList = new Gson().fromJson(aqiPositionsJson, aqiListType);
            List<QjAqiPositionBean> aqiBeans = new ArrayList<>();
            for (JsonObject jsonObject : aqiJsonList) {
                // Each element is parsed by a new Gson, so custom settings on the app component's
                // Gson do not apply here.
                aqiBeans.add(new Gson().fromJson(jsonObject, QjAqiPositionBean.class));
            }

            return aqiBeans;

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    /**
     * Returns null on a null context, on empty input, or when Gson throws. Otherwise it returns
     * what Gson produced from the JSON.
     */
    public static AreaCodeResponse parseAreaCode(Context context, String areaCodeJson) {
        if (context == null || TextUtils.isEmpty(areaCodeJson))
            return null;

        // Unlike parseAqiPositions, the input is logged only after the null and empty checks pass.
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + areaCodeJson);

        AreaCodeResponse areaCodeResponse = null;

        try {
            areaCodeResponse = UiHelper.getAppComponent(context)
                    .gson().fromJson(areaCodeJson, AreaCodeResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
            areaCodeResponse = null;
        }

        return areaCodeResponse;
    }

    /**
     * Parses a JSON array of QjAttentionEntity with a new Gson. Empty input gives null.
     */
    public static List<QjAttentionEntity> parseAttentionList(Context context, String attentionListJson) {

        if (context == null || TextUtils.isEmpty(attentionListJson))
            return null;

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + attentionListJson);

        if (TextUtils.isEmpty(attentionListJson))
            return null;

        ArrayList<QjAttentionEntity> localCityEntities = null;

        try {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<ArrayList<QjAttentionEntity>>() {
            }.getType();
            localCityEntities = gson.fromJson(attentionListJson, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            localCityEntities = null;
        }

        return localCityEntities;
    }

    /**
     * Calls the flagged version with the flag set, so days before the day before yesterday are
     * kept.
     */
    public static void dispatchDays(Context context, Object days16Object, Days16Callback resultCallback) {
        dispatchDaysWithFlag(context, days16Object, resultCallback, true);
    }

    /**
     * Splits days the same way as dispatchDailyForecast but without the 15-day limit. The flag
     * decides whether the day before yesterday and earlier days are dropped or added to both
     * lists.
     */
    public static void dispatchDaysWithFlag(Context context, Object days16Object, Days16Callback resultCallback, boolean includePrevNextDays) {
        if (context == null || days16Object == null)
            return;

        if (days16Object instanceof String) {
            String dataJson = (String) days16Object;
            if (TextUtils.isEmpty(dataJson)) {
                return;
            }
        }

        try {
            QjDays16Bean days16Data;

            if (days16Object instanceof String) {
                String dataJson = (String) days16Object;
                Gson gson = UiHelper.getAppComponent(context).gson();
                days16Data = gson.fromJson(dataJson, QjDays16Bean.class);
            } else {
                days16Data = (QjDays16Bean) days16Object;
            }

            if (days16Data == null)
                return;

            List<D45WeatherX> dailyForecasts = days16Data.days;
            if (dailyForecasts == null || dailyForecasts.isEmpty())
                return;

            ArrayList<D45WeatherX> weekWeatherList = new ArrayList<>();
            ArrayList<D45WeatherX> todayAndFutureList = new ArrayList<>();
            // The reference dates are computed once before the loop, so every day is compared with
            // the same today, even across midnight.
            Date todayDate = DateUtils7.getToday();
            Date tomorrowDate = DateUtils7.getTomorrow();
            Date dayAfterTomorrow = DateUtils7.getDayAfterTomorrow();
            Date dayBeforeYesterday = DateUtils7.getDayBeforeYesterday();

            for (D45WeatherX dailyForecast : days16Data.days) {
                if (dailyForecast == null)
                    continue;

                Date forecastDate = dailyForecast.getCurDate();
                if (forecastDate == null)
                    continue;

                if (DateUtils7.isSameDay(forecastDate, todayDate)) {
                    todayAndFutureList.add(dailyForecast);
                }
                else if (DateUtils7.isSameDay(forecastDate, tomorrowDate)) {
                    todayAndFutureList.add(dailyForecast);
                }
                else if (DateUtils7.isSameDay(forecastDate, dayAfterTomorrow)) {
                    todayAndFutureList.add(dailyForecast);
                }
                // Earlier days are only kept when the flag is set
                else if (DateUtils7.isSameDay(forecastDate, dayBeforeYesterday)) {
                    // With the flag cleared, this day is left out of both lists, because continue
                    // also skips the week-list add below.
                    if (!includePrevNextDays) {
                        continue;
                    }
                    todayAndFutureList.add(dailyForecast);
                }
                else if (DateUtils7.isBefore(forecastDate, dayBeforeYesterday)) {
                    if (!includePrevNextDays) {
                        continue;
                    }
                    todayAndFutureList.add(dailyForecast);
                }

                // Yesterday and days after the day after tomorrow reach only this list. With the
                // flag set, every non-null dated day ends up here.
                weekWeatherList.add(dailyForecast);
            }

            if (resultCallback != null) {
                // The short list goes to onDays16Loaded and the full list to onDays16Failed, in
                // that order, both on success and with nulls after a caught exception.
                resultCallback.onDays16Loaded(todayAndFutureList, days16Data);
                resultCallback.onDays16Failed(weekWeatherList, days16Data);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (resultCallback != null) {
                resultCallback.onDays16Loaded(null, null);
                resultCallback.onDays16Failed(null, null);
            }
        }
    }

    /**
     * Works like parseAqiPositions but for health advice items: the input is logged first, each
     * array element is parsed by a new Gson, and it returns null on empty input or any caught
     * exception.
     */
    public static List<QjHealthAdviceBean> parseHealthAdvice(Context context, String healthAdviceJson) {
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + healthAdviceJson);

        if (context == null || TextUtils.isEmpty(healthAdviceJson)) {
            return null;
        }

        try {
            Type healthListType = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            ArrayList<JsonObject> healthJsonList = new Gson().fromJson(healthAdviceJson, healthListType);
            List<QjHealthAdviceBean> healthAdviceBeans = new ArrayList<>();
            for (JsonObject jsonObject : healthJsonList) {
                healthAdviceBeans.add(new Gson().fromJson(jsonObject, QjHealthAdviceBean.class));
            }

            return healthAdviceBeans;

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    /**
     * Accepts a JSON string or an object that is already a list. A null object falls through to
     * the cast and returns null.
     */
    public static List<QjLivingEntity> parseLivingList(Context context, Object livingListObject) {
        if (context == null) {
            return null;
        }
        if (livingListObject instanceof String) {
            String livingListJson = (String) livingListObject;
            if (TextUtils.isEmpty(livingListJson)) {
                return null;
            }
        }

        try {
            List<QjLivingEntity> livingEntities;

            if (livingListObject instanceof String) {
                String livingListJson = (String) livingListObject;
                Type listType = new TypeToken<List<QjLivingEntity>>() {
                }.getType();
                Gson gson = UiHelper.getAppComponent(context).gson();
                livingEntities = gson.fromJson(livingListJson, listType);
            } else {
                // This cast is unchecked, so the element types are not verified here. A non-List
                // object throws ClassCastException, which the catch turns into null.
                livingEntities = (List<QjLivingEntity>) livingListObject;
            }

            return livingEntities;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the same instance it was given after updating isNight in place. It returns null only
     * when context or the bean is null.
     */
    public static QjRealTimeWeatherBean updateNightFlag(Context context, QjRealTimeWeatherBean realtimeWeather) {
        if (context == null || realtimeWeather == null)
            return null;

        try {
            // isNight changes only when both sunrise and sunset are present; otherwise it keeps
            // its earlier value.
            if (realtimeWeather.getSunrise() != null && realtimeWeather.getSunset() != null) {
                realtimeWeather.isNight = DayNightUtils.areSunTimesDifferent(realtimeWeather.getSunrise(), realtimeWeather.getSunset());
            }
        } catch (Exception e) {
            // Errors from the sun-time check are only printed, and the unchanged bean is still
            // returned.
            e.printStackTrace();
        }

        return realtimeWeather;
    }

    /**
     * Returns null on a null context, on empty input, on null Gson output, or on any exception,
     * including one thrown while computing isNight.
     */
    @Nullable
    public static QjRealTimeWeatherBean parseRealTimeWeather(Context context, String realtimeWeatherJson) {
        if (context == null || TextUtils.isEmpty(realtimeWeatherJson)) {
            return null;
        }

        QjRealTimeWeatherBean realtimeWeather = null;
        try {
            Gson gson = UiHelper.getAppComponent(context).gson();
            realtimeWeather = gson.fromJson(realtimeWeatherJson, QjRealTimeWeatherBean.class);

            if (realtimeWeather == null)
                return null;

            // isNight comes from the astro data here, while updateNightFlag computes it from the
            // separate sunrise and sunset values.
            realtimeWeather.isNight = DayNightUtils.hasValidSunTimes(realtimeWeather.getAstro());
        } catch (Exception e) {
            e.printStackTrace();
            realtimeWeather = null;
        }

        return realtimeWeather;
    }

    /**
     * Needs no Context and uses a new Gson. The input is logged before the empty check.
     */
    public static ArrayList<QjTyphoonSingleNew> parseTyphoonList(String typhoonListJson) {
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + typhoonListJson);

        if (TextUtils.isEmpty(typhoonListJson)) {
            return null;
        }

        ArrayList<QjTyphoonSingleNew> typhoonList = null;

        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<QjTyphoonSingleNew>>() {
            }.getType();
            typhoonList = gson.fromJson(typhoonListJson, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            typhoonList = null;
        }

        return typhoonList;
    }

    /**
     * Built with Arrays.asList from an empty array, so it is an empty fixed-size list, and add or
     * remove throws UnsupportedOperationException.
     */
    public static final List<String> stringList = Arrays.asList(new String[]{});

}
