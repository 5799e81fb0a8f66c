/*
 * Gives a map's values, or an empty immutable list when the map is null, so callers need no null
 * check.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Map 工具
 */
public class MapUtils {

    /** map 的所有值，map 为空时返回空集合 */
    public static <K, V> Collection<V> values(Map<K, V> map) {
        if (map == null) {
            return Collections.emptyList();
        }
        return map.values();
    }
}
