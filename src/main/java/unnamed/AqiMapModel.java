package unnamed;

/**
 * 空气质量地图页的 Model（{@link com.pelnovo.weather.business.aqimap.mvp.model.QjAqiMapModel}）
 */
public interface AqiMapModel extends BaseModel2 {
}
