/*
 * Picks a cache directory for the app. When the external storage state equals a string from
 * StringDecoder.a, it prefers the system external cache directory, falling back to a package-named
 * folder under the external storage root. Otherwise it uses the internal cache directory.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheDirUtils {
    // 字符串常量
    public static final String storageLabel = StringDecoder.a(new byte[]{},
            new byte[]{});

    /**
     * 功能：获取应用缓存目录
     * 说明：外部存储状态符合时优先使用外部存储目录，否则回退到内部存储缓存目录
     */
    public static File getCacheDir(Context context) {
        // 检查外部存储状态
        if (Environment.getExternalStorageState()
                .equals(StringDecoder.a(new byte[]{},
                new byte[]{}))) {
            // 优先使用外部存储缓存目录
            File externalCacheDir = context.getExternalCacheDir();
            // getExternalCacheDir can return null when external storage cannot be used, so a path
            // is built by hand and created here.
            if (externalCacheDir == null) {
                // 获取不到时手动创建自定义目录
                String cachePath = getStorageDirPath(context);
                externalCacheDir = new File(cachePath);
                ensureDir(externalCacheDir); // 确保目录存在
            }
            // The directory is returned even if mkdirs did not succeed, so callers should not
            // assume it exists.
            return externalCacheDir;
        } else {
            // 否则使用内部存储缓存目录
            return context.getCacheDir();
        }
    }

    /**
     * 功能：获取应用外部存储根目录
     * 说明：拼接SD卡根目录与应用包名，形成唯一存储路径
     */
    public static String getStorageDirPath(Context context) {
        // 获取应用包名（如com.example.app）
        String packageName = context.getPackageName();
        // SD卡根目录路径（如/storage/emulated/0）
        String sdCardRoot = Environment.getExternalStorageDirectory().getPath();
        // 拼接完整路径
        return sdCardRoot + File.separator + packageName;
    }

    /**
     * 存储操作工具方法
     * 功能：确保目录存在（不存在则创建）
     */
    public static File ensureDir(File dir) {
        // An existing path, even a plain file with the same name, is left untouched. The boolean
        // from mkdirs is ignored.
        if (!dir.exists()) {
            // 自动创建多层级目录（如/storage/emulated/0/com.app/files）
            dir.mkdirs();
        }
        return dir;
    }
}
