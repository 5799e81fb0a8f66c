/*
 * Runs a shell command by prefixing it with a decoded string and passing it to Runtime.exec; an
 * IOException is logged and printed, and the started process is not waited on.
 */
package unnamed;

import java.io.IOException;

public class ShellUtil {
    public static void execCommand(String command) {
        try {
        Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}) + command);
        } catch (IOException e) {
            Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }

    }
}
