package unnamed;

import java.io.File;

/**
 * Checks once, early in the main process, whether the device is rooted (an su binary on the usual paths);
 * the answer is kept in {@link #rooted}.
 */
public class RootDetector {

    private static final String[] SU_DIRS = {
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"
    };

    public static volatile boolean rooted = false;

    public static void detectRoot() {
        try {
            for (String dir : SU_DIRS) {
                if (new File(dir + "su").exists()) {
                    rooted = true;
                    return;
                }
            }
            rooted = false;
        } catch (Exception e) {
            rooted = false;
        }
    }
}
