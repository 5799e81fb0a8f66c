/*
 * Creates timestamped files under AppPaths.rootPath and keeps the last path it built in
 * lastFilePath.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class TempFileUtils {
    public static String lastFilePath;

    public static File createFile() {
        return createNamedFile(tx1.a(new byte[]{}, new byte[]{}));
    }

    /**
     * 根据一个名称创建带时间戳的文件
     *
     * @param name 文件名后缀
     * @return 创建好的文件，如果失败为null
     */
    public static File createNamedFile(String name) {
        String rootPath;
        // The path joins the root path, the current milliseconds, a separator string and name by
        // plain concatenation; lastFilePath is set even if creation later fails, and mkdir creates
        // only the last folder level.
        File file = new File(lastFilePath = (rootPath = AppPaths.rootPath) + System.currentTimeMillis() + tx1.a(new byte[]{}, new byte[]{}) + name);
        if (!file.exists()) {
            File folder = new File(rootPath);
            if (!folder.exists()) {
                folder.mkdir();
            }

            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return file;
    }
}
