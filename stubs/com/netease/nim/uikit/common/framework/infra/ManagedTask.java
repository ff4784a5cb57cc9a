/* Stand-in for the NetEase NIM UIKit (a source module, never published): only what the app calls. */
package com.netease.nim.uikit.common.framework.infra;

/** A unit of work a TaskManager runs once; a cancelled task that has not started is skipped. */
public abstract class ManagedTask {
    private volatile boolean cancelled;

    protected abstract Object[] execute(Object[] params);

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    void run() {
        if (!cancelled) {
            execute(null);
        }
    }
}
