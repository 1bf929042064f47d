/*
 * Accepts feed items to preload, hands each batch to an IO task, and makes sure a consumer thread
 * drains the shared queue. The static pipeline runs models through id validation, retry,
 * enqueueing into preloadQueue and a cached-data check, in that list order. All state is static,
 * so every caller shares one queue, one lock and one consumer thread.
 */
package com.bytedance.awemeopen;

import com.bytedance.awemeopen.apps.framework.feed.preload.AosAwemeConsumerThread;
import com.bytedance.awemeopen.apps.framework.feed.preload.AosAwemePreloadTask;
import com.bytedance.awemeopen.apps.framework.framework.preload.IAosDataPreload;
import com.bytedance.awemeopen.export.api.preload.AosAwemePreloadModel;
import com.bytedance.awemeopen.infra.base.task.AoPool;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AwemePreloader implements IAosDataPreload {

    public static final AwemePreloader INSTANCE=new AwemePreloader();

    /**
     * Capacity Integer.MAX_VALUE leaves the queue with no practical size limit.
     */
    public static final PreloadQueue<AosAwemePreloadModel> preloadQueue=new BoundedPreloadQueue<>(Integer.MAX_VALUE);
    public static final PreloadPipeline<AosAwemePreloadModel> preloadBuffer=new PreloadPipeline<>(CollectionsKt.listOf(new ModelValidator[]{
            new PreloadIdValidator<>(), new PreloadRetryStrategy<>(), new PreloadEnqueueStrategy<>(preloadQueue), new PreloadCachedDataStrategy<>(PreloadRegistry.dataCache)
    }), 0);

    public static final ReentrantLock lock=new ReentrantLock();

    /**
     * Volatile so that the unlocked null check in preload sees a thread started by another caller.
     */
    public static volatile AosAwemeConsumerThread consumerThread;

    public AwemePreloader() {
    }

    public void preload(AosAwemePreloadModel ... aosAwemePreloadModelArray) {
        Intrinsics.checkNotNullParameter(aosAwemePreloadModelArray, "data");
        this.preload(ArraysKt.asList(aosAwemePreloadModelArray));
    }

    @Override
    public void preload(Object[] objects) {
        // The cast throws ClassCastException unless the array's runtime type is
        // AosAwemePreloadModel[] or a subtype of it.
        this.preload((AosAwemePreloadModel[])objects);
    }

    @Override
    public void preload(List preloadModelList) {
        Intrinsics.checkNotNullParameter(preloadModelList, "list");
        AoPool.executeIO(new AosAwemePreloadTask(preloadModelList));
        if(consumerThread==null) {
            // ReentrantLock lets the same thread take the lock again in the nested block; each
            // lock() is paired with an unlock() in its own finally.
            lock.lock();
            try {
                // stop the current consumer, then start a new one on the queue
                lock.lock();
                try {
                    if(consumerThread!=null) {
                        consumerThread.interrupt();
                    }
                    consumerThread=null;
                    ViewUtils.Holder.INSTANCE.log("停止消费Queue中的数据");
                } finally {
                    lock.unlock();
                }
                consumerThread=new AosAwemeConsumerThread(preloadQueue);
                consumerThread.start();
                ViewUtils.Holder.INSTANCE.log("开始消费Queue中的数据");
            } finally {
                lock.unlock();
            }
        }
    }

}
