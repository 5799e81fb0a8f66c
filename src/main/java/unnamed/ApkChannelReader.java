/*
 * Reads a channel string from the installed APK by scanning its zip entries for the first name
 * that starts with a decoded marker plus a prefix. It keeps the text after the first separator and
 * falls back to a decoded default when nothing is left. getChannel caches that result in a static
 * field, so the archive is rescanned only while the cached value is empty. getHumeChannel asks
 * HumeSDK instead and shares no state with the APK scan.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hume.readapk.HumeSDK;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {

    public static final String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String cachedChannel = "";
    
    public static String getHumeChannel(Context context) {
        return HumeSDK.getChannel(context);
    }

    public static String getChannel() {
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = readChannelFromApk(channelPrefix);
        }
        return cachedChannel;
    }
    
    // Finds the first APK entry whose name starts with the prefix and returns the part after the separator.
    public static String readChannelFromApk(String keyPrefix) {
        String result = "";
        ZipFile zipFile = null;
        // sourceDir is the path of the base APK file the app was installed from, which ZipFile can
        // open directly.
        String path = AppContextHolder.getInstance().getContext().getApplicationInfo().sourceDir;
        String matchKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + keyPrefix;
        try {
            zipFile = new ZipFile(path);
            Enumeration enumeration = zipFile.entries();
            while (enumeration.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
                String name = zipEntry.getName();
                // Matching stops at the first hit, in the order ZipFile lists its entries, so a
                // second matching entry is never seen.
                if (name.startsWith(matchKey)) {
                    result = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // split treats the decoded separator as a regular expression and drops trailing empty
        // parts, so a name with nothing after the separator gives fewer than two parts. No match
        // at all leaves result empty, which also gives one part.
        String[] split = result.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (split == null || split.length < 2) {
            result = "";
        } else {
            // The +1 skips exactly one character, so this keeps everything after the first
            // separator only for a one-character separator. Any later separators stay in the
            // result.
            result = result.substring(split[0].length() + 1);
        }
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return result;
    }
    
}
