/*
 * ThreadPoolExecutor that carries a name and can let idle core threads time out.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 带名字的线程池；allowCoreTimeOut 时核心线程空闲超时后也回收
 */
public class AppThreadPoolExecutor extends ThreadPoolExecutor {

    public final String name;

    public AppThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                 BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, String name,
                                 boolean allowCoreTimeOut) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        this.name = name;
        // allowCoreThreadTimeOut(true) throws IllegalArgumentException when the keep-alive time is
        // not above zero, so with keepAliveTime 0 the flag is ignored and the core threads stay
        // alive.
        if (allowCoreTimeOut && keepAliveTime > 0) {
            allowCoreThreadTimeOut(true);
        }
    }
}
