package unnamed;

/** 天气页的视图层 */
public interface WeatherViewContract {
}
