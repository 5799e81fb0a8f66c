/*
 * Single-method callback through which a city search hands back its matches.
 */
package unnamed;

import com.comm.common_res.entity.SearchCityResponseEntity;

import java.util.List;

/**
 * 搜索城市的结果：没有结果时为 null
 */
public interface CityListCallback {
    void onResult(List<SearchCityResponseEntity> list);
}
