/*
 * Stand-in for the app's servers: computes the weather values the stand-in server (StandInServer) answers with,
 * from the city's latitude, the day of the year and the hour.
 */
package standin.server;

import java.util.Calendar;

/** 由纬度、日期、小时推算的天气 */
final class WeatherModel {

    static final String[] SKYCONS = {"CLEAR_DAY", "PARTLY_CLOUDY_DAY", "CLOUDY", "LIGHT_RAIN", "MODERATE_RAIN", "HAZE"};

    private WeatherModel() {
    }

    /** 年平均气温：纬度越高越冷 */
    private static double annualMean(CityTable.City city) {
        return 28.0 - 0.55 * (city.lat - 18.0);
    }

    /** 季节振幅：纬度越高温差越大 */
    private static double seasonalAmplitude(CityTable.City city) {
        return 4.0 + 0.45 * (city.lat - 18.0);
    }

    /** 某日某时的气温（摄氏度，取整） */
    static int temperature(CityTable.City city, Calendar day, int hour) {
        int dayOfYear = day.get(Calendar.DAY_OF_YEAR);
        // 最冷在 1 月中旬，最热在 7 月中旬
        double seasonal = -Math.cos(2 * Math.PI * (dayOfYear - 15) / 365.0) * seasonalAmplitude(city);
        // 最低在 3 点，最高在 15 点
        double diurnal = -Math.cos(2 * Math.PI * (hour - 3) / 24.0) * 4.0;
        return (int) Math.round(annualMean(city) + seasonal + diurnal + noise(city, day, 0) * 2.0);
    }

    static int maxTemperature(CityTable.City city, Calendar day) {
        return temperature(city, day, 15);
    }

    static int minTemperature(CityTable.City city, Calendar day) {
        return temperature(city, day, 3);
    }

    /** 天气现象 */
    static String skycon(CityTable.City city, Calendar day, int hour) {
        double wet = noise(city, day, 1) + (city.lat < 32 ? 0.3 : -0.2);
        if (hour >= 0 && noise(city, day, 2 + hour / 6) > 0.8) {
            wet += 0.4;
        }
        if (wet > 1.0) {
            return SKYCONS[4];
        }
        if (wet > 0.6) {
            return SKYCONS[3];
        }
        if (wet > 0.2) {
            return SKYCONS[2];
        }
        if (wet > -0.3) {
            return SKYCONS[1];
        }
        return city.lat > 34 && noise(city, day, 3) > 0 ? SKYCONS[5] : SKYCONS[0];
    }

    /** 降水概率（百分比） */
    static int rainProbability(CityTable.City city, Calendar day) {
        String skycon = skycon(city, day, 12);
        if (skycon.endsWith("RAIN")) {
            return 60 + (int) (Math.abs(noise(city, day, 4)) * 40);
        }
        return (int) (Math.abs(noise(city, day, 4)) * 30);
    }

    /** 空气质量指数 */
    static int aqi(CityTable.City city, Calendar day, int hour) {
        double base = 40 + (city.lat - 20) * 3.0;
        double winter = Math.max(0, Math.cos(2 * Math.PI * (day.get(Calendar.DAY_OF_YEAR) - 15) / 365.0)) * 60;
        return (int) Math.max(10, Math.round(base + winter + noise(city, day, 5) * 25 + (hour >= 7 && hour <= 9 ? 10 : 0)));
    }

    static int humidity(CityTable.City city, Calendar day, int hour) {
        int value = (int) Math.round(55 + (32 - city.lat) * 1.2 + noise(city, day, 6) * 15 - (hour >= 12 && hour <= 16 ? 10 : 0));
        return Math.max(10, Math.min(100, value));
    }

    static int windLevel(CityTable.City city, Calendar day) {
        return 1 + (int) (Math.abs(noise(city, day, 7)) * 4);
    }

    /** 气压（百帕） */
    static int pressure(CityTable.City city, Calendar day) {
        return (int) Math.round(1013 - (city.lat < 30 ? 5 : 0) + noise(city, day, 8) * 8);
    }

    /** 由区域编码、日期和序号确定的 -1..1 之间的值 */
    static double noise(CityTable.City city, Calendar day, int salt) {
        // The seed depends only on area code, year, day of year and the salt, never on the clock,
        // so every request for one city on one day gets the same values. The hour changes a result
        // only where a caller builds it into its formula or its salt. A real weather host reports
        // observed or forecast data instead.
        long seed = city.areaCode.hashCode() * 31L + day.get(Calendar.YEAR) * 1000L + day.get(Calendar.DAY_OF_YEAR);
        seed = seed * 6364136223846793005L + salt * 1442695040888963407L;
        seed ^= (seed >>> 33);
        seed *= 0xff51afd7ed558ccdL;
        seed ^= (seed >>> 33);
        return ((seed >>> 11) % 2000001L) / 1000000.0 - 1.0;
    }
}
