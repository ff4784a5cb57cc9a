/* Stand-in for the NetEase NIM UIKit (a source module, never published): only what the app calls. */
package com.netease.nim.uikit.common.framework.infra;

public class DefaultTaskWorker {
    private final TaskExecutor executor;

    public DefaultTaskWorker(String name, TaskExecutor.Config config) {
        executor = new TaskExecutor(name, config);
    }

    void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
