package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List checks and copies used by the news and weather screens. */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** A copy the caller may keep while the source list is reused. */
    public static <T> List<T> copyOf(List<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
