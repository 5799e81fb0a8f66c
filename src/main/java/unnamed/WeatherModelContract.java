package unnamed;

/** 天气页的数据层（QjWeatherModel） */
public interface WeatherModelContract {
}
