/*
 * Gson reads this class through the nested deserializer, which looks up each section under three
 * possible keys and copies the single result into all three fields of that section.
 */
package unnamed;

import com.comm.common_sdk.config.bean.GlobalEntity;
import com.comm.common_sdk.config.bean.SwitchEntity;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * 远程配置下发的内容：开关配置与全局配置。
 * 三组字段是同一份数据在不同读取处的名字，解析时三组填同样的值。
 */
@JsonAdapter(ConfigPayload.Deserializer.class)
public class ConfigPayload {
    public SwitchEntity switchEntity;
    public GlobalEntity globalEntity;

    public SwitchEntity mainConfig;
    public GlobalEntity extraConfig;

    public SwitchEntity primary;
    public GlobalEntity secondary;

    public static class Deserializer implements JsonDeserializer<ConfigPayload> {
        @Override
        public ConfigPayload deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON array, string or number yields a null payload instead of an exception.
            if (json == null || !json.isJsonObject()) {
                return null;
            }
            JsonObject object = json.getAsJsonObject();
            ConfigPayload payload = new ConfigPayload();
            // Key order decides: with mainConfig and primary present but no switchEntity,
            // mainConfig is used and primary is ignored; with none present, the section stays
            // null.
            SwitchEntity switchEntity = context.deserialize(first(object, "switchEntity", "mainConfig", "primary"), SwitchEntity.class);
            GlobalEntity globalEntity = context.deserialize(first(object, "globalEntity", "extraConfig", "secondary"), GlobalEntity.class);
            // Chained assignment puts one shared object in all three fields, so a change made
            // through one field shows through the others.
            payload.switchEntity = payload.mainConfig = payload.primary = switchEntity;
            payload.globalEntity = payload.extraConfig = payload.secondary = globalEntity;
            return payload;
        }

        private static JsonElement first(JsonObject object, String... keys) {
            for (String key : keys) {
                JsonElement element = object.get(key);
                // An explicit JSON null counts as absent, so the search moves on to the next key.
                if (element != null && !element.isJsonNull()) {
                    return element;
                }
            }
            return null;
        }
    }
}
