/*
 * When run, passes each element of the list it was built with, in list order, to the shared
 * preload buffer as a preload model; the list is held, not copied, so later changes to it show in
 * the run.
 */
package com.bytedance.awemeopen.apps.framework.feed.preload;

import com.bytedance.awemeopen.AwemePreloader;
import com.bytedance.awemeopen.export.api.preload.AosAwemePreloadModel;

import java.util.List;

/**
 * Runs each item asked for through the preload pipeline.
 */
public final class AosAwemePreloadTask implements Runnable {
    private final List<?> items;

    public AosAwemePreloadTask(List<?> items) {
        this.items = items;
    }

    @Override
    public void run() {
        for (Object item : items) {
            AwemePreloader.preloadBuffer.process((AosAwemePreloadModel) item);
        }
    }
}
