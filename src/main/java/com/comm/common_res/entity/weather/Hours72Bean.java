/*
 * Holds a list of hourly forecast entries. Each entry keeps the raw values and offers display
 * helpers that fall back to a decoded default when a value is missing or not positive. The date
 * field holds epoch milliseconds as a string: getCurDate parses it, and isNight combines it with
 * the entry's sunrise and sunset data. clone copies an entry shallowly, so the copy shares the
 * same SunRiseSet object.
 */
package com.comm.common_res.entity.weather;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import unnamed.DateUtils7;
import unnamed.StringDecoder;
import unnamed.WeatherUtils;

public class Hours72Bean implements Serializable {
    public List<HoursEntity> hours;

    public static class HoursEntity implements Cloneable, Serializable {
        public String time;
        public String date;
        public String windSpeed;
        public double aqi = 0;
        public float temp;
        public String skycon;
        public SunRiseSet mSunRiseSet;
        public String windDirection;

        /**
         * An aqi of 0 or below counts as missing and gets the fallback text; a positive value is
         * printed as a double, for example 35.0 gives "35.0".
         */
        public String getAqiValue() {
            if (aqi <= 0) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return String.valueOf(aqi);
        }

        /**
         * Rounds half up to an int: 22.5 becomes 23 and -0.5 becomes 0.
         */
        public int getTemperValue() {
            return Math.round(this.temp);
        }

        /**
         * Uses the same threshold as getAqiValue, so the two agree on which values are valid.
         */
        public boolean isAqiValidate() {
            if (aqi <= 0) {
                return false;
            }
            return true;
        }

        /**
         * A null or empty skycon gets the fallback; any other code is mapped by WeatherUtils.
         */
        public String getSkyConDesc() {
            if (TextUtils.isEmpty(this.skycon)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return WeatherUtils.getWeatherDescription(this.skycon);
        }

        public String getTemperDateTime() {
            return DateUtils7.formatDateTime(this.date);
        }

        /**
         * Night can only be reported when sun data exists. Any exception during the lookup is
         * swallowed, so bad or missing data reads as day.
         */
        public boolean isNight() {
            try {
                if (null != mSunRiseSet) {
                    return WeatherUtils.isNightBySunTimeAt(this.mSunRiseSet, DateUtils7.formatTime(getCurDate()));
                }
            } catch (Exception e) {

            }
            return false;
        }

        /**
         * Parses date as epoch milliseconds, so "3600000" is one hour after the epoch. Null, empty
         * or non-numeric text returns null.
         */
        public Date getCurDate() {
            Date getDate = null;
            try {
                if (!TextUtils.isEmpty(this.date)) {
                    getDate = new Date(Long.parseLong(this.date));
                }
            } catch (Exception e) {
            }
            return getDate;
        }

        /**
         * A non-empty speed has the decoded suffix appended; an empty one is replaced entirely by
         * the fallback.
         */
        public String getWindSpeed() {
            if (TextUtils.isEmpty(this.windSpeed)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return windSpeed + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getWindSpeedDirect() {
            if (TextUtils.isEmpty(windDirection)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return windDirection;
        }


        /**
         * Object.clone copies fields shallowly. Because the class implements Cloneable, the catch
         * is not reached in practice, and it would return null if it were.
         */
        @Override
        public HoursEntity clone() {
            HoursEntity clone = null;
            try {
                clone = (HoursEntity) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return clone;
        }
    }

}
