/*
 * Builds fixed-size AppThreadPoolExecutor instances whose core and maximum sizes are equal, over
 * an unbounded LinkedBlockingQueue, so extra tasks wait in the queue rather than adding threads.
 * Threads come from OkHttp's factory under the given name and are non-daemon.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * 创建带名字的线程池：线程空闲 60 秒后回收
 */
public final class ExecutorFactory {

    private ExecutorFactory() {
    }

    /** 单线程，任务依次执行 */
    public static ExecutorService createExecutor(String name) {
        return createExecutor(1, name);
    }

    public static ExecutorService createExecutor(int threads, String name) {
        return new AppThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), Util.threadFactory(name, false), name, true);
    }
}
