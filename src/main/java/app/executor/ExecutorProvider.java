/*
 * Supplies ExecutorService instances through a static factory field that can be swapped and starts
 * as a DefaultExecutorFactory. Callers read the current factory through getFactory. The default
 * builds a fixed-size pool whose threads all time out when idle, and wraps it so its settings
 * cannot be changed by casting.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 *  ExecutorProvider 是一个"插座"
 *  插的是谁，由外部"插上"的DefaultExecutorFactory 决定
 */
public class ExecutorProvider {
    public static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    /**
     * Volatile, so a factory assigned on one thread is seen by other threads that call getFactory;
     * replacing it leaves executors that were already created untouched.
     */
    public static volatile ExecutorFactory factory = DEFAULT_FACTORY;
    public static ExecutorFactory getFactory() {
        return factory;
    }

    // 实现默认 Executor 的地方
    public static class DefaultExecutorFactory implements ExecutorFactory {
        public DefaultExecutorFactory() {
        }

        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, PowerMode powerMode) {
            // ！！！这里只需要一个线程
            return createPool(1, threadFactory, powerMode);
        }

        /**
         * Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
         * past threadCount and extra tasks wait in the queue; for example, with threadCount 1 and
         * three tasks submitted, one runs and two wait.
         */
        public ExecutorService createPool(int threadCount, ThreadFactory threadFactory, PowerMode powerMode) {
            // 创建线程池并配置其跟随任务动态管理线程数量（0 -> 1 -> 0）
            final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    threadCount,                                  // 核心线程数
                    threadCount,                                  // 最大线程数
                    60L, TimeUnit.SECONDS,        // 空闲线程存活时间
                    new LinkedBlockingQueue<Runnable>(),     // 无界任务队列
                    threadFactory                            // 自定义线程工厂
            );
            executor.allowCoreThreadTimeOut(true); // 允许核心线程空闲超时
            // 防止被强转为 ThreadPoolExecutor 后修改配置，起到保护作用
            // 提供了对executor的不可修改的视图
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
