/*
 * A mutable holder for one city's weather of the current day, passed along with an area code to
 * refresh city lists. isToday flags whether the data belongs to today and curDate holds the date
 * as a long. The temperatures are ints; sunrise, sunset and the daytime sky value are strings.
 */
package com.service.editcity.bean;

/** 当前城市今天的天气，用于同步刷新城市列表（设置页、查天气页）里该城市的天气。 */
public class EditUpDateEntity {
    private boolean isToday;
    private long curDate;
    private int maxTemp;
    private int minTemp;
    private String sunRiseTime;
    private String sunSetTime;
    private String skyDayValue;

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public long getCurDate() {
        return curDate;
    }

    /**
     * The setter for curDate is named setDate while its getter is getCurDate.
     */
    public void setDate(long date) {
        this.curDate = date;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    public String getSunRiseTime() {
        return sunRiseTime;
    }

    public void setSunRiseTime(String sunRiseTime) {
        this.sunRiseTime = sunRiseTime;
    }

    public String getSunSetTime() {
        return sunSetTime;
    }

    public void setSunSetTime(String sunSetTime) {
        this.sunSetTime = sunSetTime;
    }

    public String getSkyDayValue() {
        return skyDayValue;
    }

    public void setSkyDayValue(String skyDayValue) {
        this.skyDayValue = skyDayValue;
    }
}
