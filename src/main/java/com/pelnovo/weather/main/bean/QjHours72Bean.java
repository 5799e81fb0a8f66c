/*
 * Carries a list of hourly weather readings and turns each reading's raw fields into display
 * values. Each HoursEntity stores strings and numbers as received. Its getters supply fallback
 * strings when a field is empty, parse the date string as epoch milliseconds, and choose a
 * background drawable from skycon, night time and a sunrise/sunset marker. The night check chains
 * getCurDate, DateUtils7.formatTime and mSunRiseSet, so it needs both date and mSunRiseSet set.
 * Both classes are Parcelables whose write and read orders mirror each other field by field.
 */
package com.pelnovo.weather.main.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.entitys.QjSunRiseSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DateUtils7;
import unnamed.StringDecoder;
import unnamed.WeatherIconUtil;
import unnamed.DayNightUtils;

public class QjHours72Bean implements Serializable, Parcelable {

    public List<HoursEntity> hours;

    /**
     * One hour's reading. It implements Cloneable so that clone and cloneOrNull can make shallow
     * copies, which share mSunRiseSet and the string references with the original.
     */
    public static class HoursEntity implements Serializable,Cloneable,Parcelable {
        /**
         * Values at or below 0 mean there is no air-quality reading, for both getAqiValue and
         * isAqiValidate.
         */
        public double aqi = 0;
        @Nullable
        public String date;
        public float humidity;
        public float pressure;
        @Nullable
        public String skycon;
        public float temp;
        @Nullable
        public String windDirection;
        @Nullable
        public String windSpeed;
        @Nullable
        public QjSunRiseSet mSunRiseSet;
        /**
         * 0 is the default, setSunRise sets 1 and setSunSet sets 2, and getSkyconDrawable picks
         * its background key differently for each.
         */
        private int sunRiseState = 0;
        public String time;

        /**
         * Returns null only if super.clone throws CloneNotSupportedException, which Object.clone
         * does not do here because the class implements Cloneable.
         */
        @Nullable
        public HoursEntity cloneOrNull() {
            HoursEntity ret = null;
            try {
                ret = (HoursEntity) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return ret;
        }

        /**
         * 获取空气质量值
         */
        public String getAqiValue(){
            // For example, aqi 0 or -1 gives the fixed fallback string, while 57.0 gives "57.0"
            // because String.valueOf keeps the decimal part.
            if(aqi<=0){
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return String.valueOf(aqi);
        }

        public Date getCurDate() {
            Date curDate = null;

            // A null or empty date yields null, and any parse failure, such as non-numeric text,
            // is swallowed and also yields null.
            try {
                if (!TextUtils.isEmpty(this.date)) {
                    curDate = new Date(Long.parseLong(this.date));
                }
            } catch (Exception e) {
                ;
            }

            return curDate;
        }

        public String getSkyConDesc() {

            if (TextUtils.isEmpty(skycon)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // A non-empty skycon code is passed to DayNightUtils.normalizeWeatherName, and that
            // result is returned.
            return DayNightUtils.normalizeWeatherName(skycon);
        }

        /**
         * 获取天气背景
         */
        public Drawable getSkyconDrawable() {
            Context context = QjMainApp.getContext();
            // A null or empty windSpeed returns the static_unknow mipmap before any day/night
            // check runs.
            if (TextUtils.isEmpty(windSpeed)) {
                return context.getDrawable(R.mipmap.static_unknow);
            }
            boolean isNight = isNight();
            // A sunrise or sunset marker replaces skycon with a fixed decoded weather key.
            // Otherwise skycon itself selects the background, and isNight is passed along in every
            // case.
            if (sunRiseState == 1) {
                return WeatherIconUtil.getWeatherBackground(context, StringDecoder.decode(new byte[]{}, new byte[]{}), isNight);
            } else if (sunRiseState == 2) {
                return WeatherIconUtil.getWeatherBackground(context, StringDecoder.decode(new byte[]{}, new byte[]{}), isNight);
            } else {
                return WeatherIconUtil.getWeatherBackground(context, skycon, isNight);
            }
        }

        public String getTemperDateTime() {
            @Nullable
            final String dateTime = DateUtils7.formatTimestamp(date);
            return dateTime;
        }

        public int getTemperValue() {
            // Math.round rounds halves upward, so 21.5 becomes 22 and -3.5 becomes -3.
            return Math.round(temp);
        }

        public String getWindSpeed() {

            if (TextUtils.isEmpty(windSpeed)) {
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

        public int getWindSpeedInt() {
            // Falls back to 0 for null, empty or non-integer text such as "3.5", since
            // Integer.parseInt(null) also throws NumberFormatException.
            int value = 0;
            try {
                value = Integer.parseInt(windSpeed);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return value;
        }

        /**
         * 是否有空气质量
         */
        public boolean isAqiValidate(){
            return !(aqi<=0);
        }

        public boolean isNight() {
            boolean night = false;

            // Returns false when mSunRiseSet is null. Any exception thrown while formatting the
            // time or checking the sun times is swallowed and also leaves the result false.
            try {
                if (mSunRiseSet != null) {
                    night = DayNightUtils.isSunTimesValidAt(mSunRiseSet, DateUtils7.formatTime(this.getCurDate()));
                }
            } catch (Exception e) {
                ;
            }

            return night;
        }

        /**
         * Must read in exactly the order writeToParcel writes. The Parcel constructor repeats the
         * same sequence, so a new field has to be added in all three places.
         */
        public void readFromParcel(Parcel in) {
            aqi = in.readDouble();
            date = in.readString();
            humidity = in.readFloat();
            pressure = in.readFloat();
            skycon = in.readString();
            temp = in.readFloat();
            windDirection = in.readString();
            windSpeed = in.readString();
            mSunRiseSet = in.readParcelable(QjSunRiseSet.class.getClassLoader());
            sunRiseState = in.readInt();
            time = in.readString();
        }

        public void setSunRise() {
            sunRiseState = 1;
        }

        public void setSunSet() {
            sunRiseState = 2;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(aqi);
            dest.writeString(date);
            dest.writeFloat(humidity);
            dest.writeFloat(pressure);
            dest.writeString(skycon);
            dest.writeFloat(temp);
            dest.writeString(windDirection);
            dest.writeString(windSpeed);
            // mSunRiseSet may be null, because writeParcelable accepts null and readParcelable
            // then returns null.
            dest.writeParcelable(mSunRiseSet, flags);
            dest.writeInt(sunRiseState);
            dest.writeString(time);
        }

        public static final Creator<HoursEntity> CREATOR = new Creator<HoursEntity>() {
            @Override
            public HoursEntity createFromParcel(Parcel source) {
                return new HoursEntity( source );
            }

            @Override
            public HoursEntity[] newArray(int size) {
                return new HoursEntity[size];
            }
        };

        public HoursEntity( Parcel in ) {
            aqi = in.readDouble();
            date = in.readString();
            humidity = in.readFloat();
            pressure = in.readFloat();
            skycon = in.readString();
            temp = in.readFloat();
            windDirection = in.readString();
            windSpeed = in.readString();
            mSunRiseSet = in.readParcelable( QjSunRiseSet.class.getClassLoader() );
            sunRiseState = in.readInt();
            time = in.readString();
        }

        public HoursEntity(){

        }

        @Override
        public HoursEntity clone() {
            HoursEntity ret = null;
            try {
                ret = (HoursEntity) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    public void readFromParcel(Parcel in) {
        // Starts a fresh list, dropping any earlier hours, and then readList fills it with
        // HoursEntity objects using that class's loader.
        hours = new ArrayList<>();
        in.readList(hours, HoursEntity.class.getClassLoader());
    }

    public static final Creator<QjHours72Bean> CREATOR = new Creator<QjHours72Bean>() {
        @Override
        public QjHours72Bean createFromParcel(Parcel source) {
            return new QjHours72Bean( source );
        }

        @Override
        public QjHours72Bean[] newArray(int size) {
            return new QjHours72Bean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each HoursEntity as a Parcelable value, which is why the readers supply
        // HoursEntity's class loader.
        dest.writeList( hours );
    }

    public QjHours72Bean( Parcel in ){
        hours = new ArrayList<>();
        in.readList( hours, HoursEntity.class.getClassLoader() );
    }

    public QjHours72Bean() {

    }
}
