/*
 * Holds one static executor shared across the app, fed by a bounded queue and a factory that gives
 * threads numbered names.
 */
package app.game;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 创建固定容量大小的缓冲池
 */
public class ThreadPools {

    public static ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // Names run myThreadPool thread:0, then :1, and so on.
            return new Thread(r, "myThreadPool thread:" + counter.getAndIncrement());
        }

    };
    //创建缓存容量
    public static BlockingQueue taskQueue = new ArrayBlockingQueue(10);
    /**
     * Five core threads run first. More threads, up to 100, start only once 10 tasks are waiting,
     * and a task arriving when all 100 run and 10 wait is rejected.
     */
    public static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(5, 100, 10000, TimeUnit.SECONDS, taskQueue, threadFactory);
}
