/*
 * Holds storage path strings built once at class load, a mutable enabled flag that starts false,
 * and two non-final int state values, 1 and 2.
 */
package unnamed;

import android.os.Environment;

public class StoragePaths {
    public static final String EXTERNAL_ROOT_DIR = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_DIR_NAME= StringDecoder.decode(new byte[]{}, new byte[]{});
    public static   boolean enabled=false;
    public static int STATE_ONE=1;
    public static int STATE_TWO=2;
}
