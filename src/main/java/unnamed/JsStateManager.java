/*
 * Keeps one process-wide map of named on/off switches in a ConcurrentHashMap. handleAction merges
 * each JSON object into the map, so a key missing from a later object keeps its earlier value.
 * isKeyEnabled and isEnabled only read the map.
 */
package unnamed;

import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * H5 页面交给客户端的开关：页面送来一个 JSON 对象，各键的值为 1 或 true 时该键打开，否则关上；
 * 页面之后按键查询，或问是否有打开的键。
 */
public final class JsStateManager {

    private static final JsStateManager INSTANCE = new JsStateManager();

    private final Map<String, Boolean> states = new ConcurrentHashMap<>();

    private JsStateManager() {
    }

    public static JsStateManager getInstance() {
        return INSTANCE;
    }

    public void handleAction(ComponentActivity activity, String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        // Malformed JSON or a root that is not an object throws inside this try. It is only
        // logged, and the map stays as it was.
        try {
            JsonObject object = JsonParser.parseString(params).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                states.put(entry.getKey(), isOn(entry.getValue()));
            }
        } catch (RuntimeException e) {
            Logger.e(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Only primitives can be on: text "1", or "true" in any letter case. For example, 1, true and
     * "TRUE" are on; 0, 2, "yes", JSON null, arrays and objects are off.
     */
    private static boolean isOn(JsonElement value) {
        if (value == null || !value.isJsonPrimitive()) {
            return false;
        }
        String text = value.getAsString();
        return "1".equals(text) || "true".equalsIgnoreCase(text);
    }

    public boolean isKeyEnabled(String key) {
        return key != null && Boolean.TRUE.equals(states.get(key));
    }

    public boolean isEnabled() {
        // True when at least one stored key is on. An empty map gives false.
        return states.containsValue(Boolean.TRUE);
    }
}
