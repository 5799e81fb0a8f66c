/*
 * Static path constants computed once at class load; rootPath appends a fixed suffix to the
 * external storage directory.
 */
package unnamed;

import android.os.Environment;

public class AppPaths {
    public static boolean enabled = false;
    public static final String subDirName = tx1.a(new byte[]{}, new byte[]{});
    public static final String rootPath = Environment.getExternalStorageDirectory() + tx1.a(new byte[]{}, new byte[]{});
}
