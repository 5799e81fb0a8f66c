/*
 * Builds path strings by joining decoded strings around a given name; getDirPath ends the result
 * with the platform file separator, getFilePath with a decoded suffix.
 */
package unnamed;

import java.io.File;

public class PathUtil {
    public static final String rootPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getDirPath(String dirName) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dirName + File.separator;
    }

    public static String getFilePath(String fileName) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
