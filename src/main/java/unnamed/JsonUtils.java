package unnamed;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON to and from objects with the app's shared Gson ({@link GsonHolder}).
 */
public class JsonUtils {

    public static String toJson(Object src) {
        return GsonHolder.getInstance().toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GsonHolder.getInstance().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return GsonHolder.getGson().fromJson(json, typeOfT);
    }

    /** Parses the JSON, or gives null when it is empty or not valid. */
    public static <T> T parse(String json, Type type) {
        return GsonHolder.getInstance().parse(json, type);
    }

    /** Parses a JSON array of the given element type. */
    public static <T> List<T> parseList(String json, Class<T> elementClass) {
        return GsonHolder.getInstance().fromJsonList(json, elementClass);
    }
}
