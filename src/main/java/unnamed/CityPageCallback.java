/*
 * Single-method hook that a city page implements so location code can close it.
 */
package unnamed;

/**
 * 城市页（添加城市、查询地区）请求定位后的回调：定位成功后关闭页面
 */
public interface CityPageCallback {

    void finishActivity();
}
