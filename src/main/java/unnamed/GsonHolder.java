package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/** The app's shared Gson and the JSON conversions done with it. */
public class GsonHolder {

    private static final Gson GSON = new Gson();

    private static volatile GsonHolder instance;

    public GsonHolder() {
    }

    public static GsonHolder getInstance() {
        if (instance == null) {
            synchronized (GsonHolder.class) {
                if (instance == null) {
                    instance = new GsonHolder();
                }
            }
        }
        return instance;
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson get() {
        return GSON;
    }

    public String toJson(Object src) {
        return GSON.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    /** Parses the JSON, or gives null when it is empty or not valid. */
    public <T> T parse(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Parses the JSON into the given class, or gives null when it is empty or not valid. */
    public <T> T parse(String json, Class<T> classOfT) {
        return parse(json, (Type) classOfT);
    }

    /** Parses a JSON array of the given element type. */
    public <T> List<T> fromJsonList(String json, Class<T> elementClass) {
        Type listType = TypeToken.getParameterized(List.class, elementClass).getType();
        return GSON.fromJson(json, listType);
    }
}
