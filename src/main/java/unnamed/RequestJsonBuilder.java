/*
 * Builds the shared request parameters, adds one more entry holding device info, and serializes
 * the map as a JSON object string.
 */
package unnamed;

import android.util.ArrayMap;

import org.json.JSONObject;

public class RequestJsonBuilder {

    public static String buildRequestJson() {
        ArrayMap<String, String> allParams = RequestParamsBuilder.getInstance().buildRequestParams(null, null);
        allParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SystemInfo.getDeviceInfo());
        return new JSONObject(allParams).toString();
    }
}
