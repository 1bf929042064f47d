/*
 * Runs SDK tasks away from the caller's thread through one shared executor. getInstance returns
 * the single instance, and execute queues each task for its worker thread.
 */
package com.bytedance.sdk.metaad.proguard.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The ad SDK's background executor: one thread, tasks in the order given. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    /**
     * A daemon thread, so a queued or running task does not keep the JVM from exiting.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "metaad-task");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
