/* Stand-in for the NetEase NIM UIKit (a source module, never published): only what the app calls. */
package com.netease.nim.uikit.common.framework.infra;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A named thread pool. */
public class TaskExecutor {
    public static class Config {
        public final int core;
        public final int max;
        public final int timeout;
        public final boolean allowCoreTimeOut;

        public Config(int core, int max, int timeout, boolean allowCoreTimeOut) {
            this.core = core;
            this.max = max;
            this.timeout = timeout;
            this.allowCoreTimeOut = allowCoreTimeOut;
        }
    }

    private final ThreadPoolExecutor executor;

    public TaskExecutor(final String name, Config config) {
        // An unbounded queue never hands work to threads above core, so core is at least one.
        executor = new ThreadPoolExecutor(Math.max(1, config.core), Math.max(1, config.max), config.timeout,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            }
        });
        executor.allowCoreThreadTimeOut(config.allowCoreTimeOut);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
