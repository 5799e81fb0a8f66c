/*
 * Static helpers that run a command with a decoded prefix and read the device brand, manufacturer
 * and model from Build.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;

/**
 * 设备信息工具类
 */
public class DeviceUtils {
    /**
     * Runtime.exec(String) splits the joined string on whitespace. The returned Process is
     * discarded, so the command is not waited on and its output is not read. An IOException is
     * logged and not rethrown.
     */
    public static void execCommand(String command) {
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(StringDecoder.decode(new byte[]{}, new byte[]{}) + command);
        } catch (IOException e) {
            Logger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Returns an empty string if reading Build.MODEL throws.
     */
    public static String getModel() {
        try {
            return Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
