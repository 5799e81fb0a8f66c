/*
 * Runs tasks on one shared executor, created once at class load by ExecutorFactory from a decoded
 * string argument.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * 后台任务执行器
 */
public class BackgroundExecutor {

    public static final ExecutorService executor = ExecutorFactory.createExecutor(
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
