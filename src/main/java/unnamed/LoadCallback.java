package unnamed;

import com.service.surrounding.bean.QjSurroundingEntity;

import java.util.List;

/**
 * Answer of the surrounding-weather request: the places around the city.
 */
public interface LoadCallback {
    void onLoaded(List<QjSurroundingEntity> list);
}
