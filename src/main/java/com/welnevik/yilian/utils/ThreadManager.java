/*
 * Hands out one lazily created pool wrapper whose execute and remove pass jobs on to a
 * ThreadPoolExecutor, ignoring null.
 */
package com.welnevik.yilian.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared pool for short background jobs.
 */
public class ThreadManager {
    private static ThreadPoolProxy normalPool;

    /**
     * synchronized so that two threads asking at the same time cannot build two pools.
     */
    public static synchronized ThreadPoolProxy getNormalPool() {
        if (normalPool == null) {
            normalPool = new ThreadPoolProxy(3, 5, 5000);
        }
        return normalPool;
    }

    public static class ThreadPoolProxy {
        private final ThreadPoolExecutor executor;

        ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            // Once three threads are busy, further jobs wait in the unbounded queue in arrival
            // order.
            executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }

        public void execute(Runnable runnable) {
            if (runnable != null) {
                executor.execute(runnable);
            }
        }

        /**
         * Drops the job if it is still waiting in the queue; a running job goes on.
         */
        public void remove(Runnable runnable) {
            if (runnable != null) {
                // The queue finds the job by equals, so the Runnable given to execute, or one
                // equal to it, must be passed here.
                executor.remove(runnable);
            }
        }
    }
}
