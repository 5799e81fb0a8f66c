/*
 * Fetches a string value from each entry of urls in turn and falls back to the device's Wi-Fi
 * address once the list is used up. requestWeather moves on to the next index after any failure or
 * unhandled response. Every path that returns a value also stores it in lastResult, and a lazily
 * created singleton is shared through getInstance.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;

public class WeatherFetcher {

    public static volatile WeatherFetcher instance;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String[] urls = {};
    public String lastResult = "";


    /**
     * Double-checked locking on the volatile field makes concurrent first calls share one
     * instance.
     */
    public static WeatherFetcher getInstance() {
        if (instance == null) {
            synchronized (WeatherFetcher.class) {
                if (instance == null) {
                    instance = new WeatherFetcher();
                }
            }
        }
        return instance;
    }


    public void setCityList(Context ctx, List<String> cityList) {
    }


    /**
     * Turns Wi-Fi on if it is off before reading the address, which changes the device's Wi-Fi
     * state as a side effect.
     */
    public String getWifiIp(Context ctx) {
        WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        return formatIp(wifiManager.getConnectionInfo().getIpAddress());
    }


    public String requestWeather(Context ctx, int index) {
        // index counts up from 0, and once it reaches urls.length the Wi-Fi fallback runs instead.
        if (index < urls.length) {
            try {
                URL url = new URL(urls[index]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Connect and read each wait up to 5 seconds, so one failing entry can add about
                // 10 seconds before the next is tried.
                conn.setReadTimeout(5000);
                conn.setConnectTimeout(5000);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream is = conn.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    br.close();
                    conn.disconnect();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());

                    // Entries 0 and 1 return text with JSON embedded in it. The span from the
                    // start marker through the end marker, inclusive, is parsed, and if the start
                    // marker is missing, indexOf gives -1, substring throws, and the next entry is
                    // tried.
                    if (index == 0 || index == 1) {
                        int start = sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int end = sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String jsonStr = sb.substring(start, end + 1);
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String result = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        lastResult = result;
                        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + result);
                        return result;
                    } else if (index == 2) {
                        // For entry 2, the whole body is parsed as JSON.
                        JSONObject jsonObject = new JSONObject(sb.toString());
                        String result = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        lastResult = result;
                        return jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A non-200 status, an index above 2, or any exception falls through to the next
            // index.
            return requestWeather(ctx, index + 1);
        }
        // The Wi-Fi address is read twice, once for lastResult and once for the return value.
        lastResult = getWifiIp(ctx);
        return getWifiIp(ctx);
    }

    /**
     * Takes the low byte first. For example, 0x0100A8C0 gives 192, 168, 0 and 1 in that order,
     * joined by decoded separators.
     */
    public final String formatIp(int ipInt) {
        return (ipInt & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ipInt >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ipInt >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ipInt >> 24) & 0xFF);
    }
}
