/* Stand-in for the NetEase NIM UIKit (a source module, never published): only what the app calls. */
package com.netease.nim.uikit.common.framework.infra;

public abstract class TaskManager {
    public abstract void schedule(ManagedTask task);

    public abstract void cancelAll();
}
