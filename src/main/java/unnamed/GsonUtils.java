/*
 * Shares one Gson that writes maps with complex keys as key-value arrays, pretty-prints its output
 * and uses a fixed date pattern; fromJson parses through it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * 描述：Gson工具类
 */
public class GsonUtils {

    public static Gson GSON = new GsonBuilder()
            .enableComplexMapKeySerialization()
            .setPrettyPrinting()
            .setDateFormat(tx1.a(new byte[]{}, new byte[]{}))
            .create();

    public static <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }
}
