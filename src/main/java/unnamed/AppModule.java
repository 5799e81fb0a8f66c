package unnamed;

/**
 * 空气质量地图页的 View（{@link com.pelnovo.weather.business.aqimap.mvp.ui.activity.QjAqiMapActivity}）
 */
public interface AppModule extends BaseView {
}
