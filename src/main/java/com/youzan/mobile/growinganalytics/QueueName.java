/*
 * Supplies the fixed queue name "Queue" through a static getter, the class's only public member.
 */
package com.youzan.mobile.growinganalytics;

import org.jetbrains.annotations.NotNull;

public final class QueueName {
    @NotNull
    private static final String QUEUE_NAME = "Queue";

    @NotNull
    public static final String getQueueName() {
        return QUEUE_NAME;
    }
}
