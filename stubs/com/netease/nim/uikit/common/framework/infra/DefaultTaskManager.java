/* Stand-in for the NetEase NIM UIKit (a source module, never published): only what the app calls. */
package com.netease.nim.uikit.common.framework.infra;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DefaultTaskManager extends TaskManager {
    private final DefaultTaskWorker worker;
    private final Set<ManagedTask> pending = Collections.synchronizedSet(new HashSet<ManagedTask>());

    public DefaultTaskManager(DefaultTaskWorker worker) {
        this.worker = worker;
    }

    @Override
    public void schedule(final ManagedTask task) {
        pending.add(task);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    pending.remove(task);
                }
            }
        });
    }

    @Override
    public void cancelAll() {
        synchronized (pending) {
            for (ManagedTask task : pending) {
                task.cancel();
            }
            pending.clear();
        }
    }
}
