/*
 * A ThreadPoolExecutor whose threads above the core size are kept alive for 30 units of the
 * caller's TimeUnit when idle. When both the queue and the threads are full, a task is rejected by
 * either a shared AbortPolicy, which throws RejectedExecutionException, or a handler supplied by
 * the caller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPool extends ThreadPoolExecutor {

   /**
    * A single AbortPolicy is shared by every pool built with the first constructor; the policy
    * holds no state.
    */
   public static final ThreadPoolExecutor.AbortPolicy abortPolicy = new ThreadPoolExecutor.AbortPolicy();

   public ThreadPool(int corePoolSize, int maximumPoolSize, TimeUnit unit, LinkedBlockingQueue queue, ThreadFactory threadFactory) {
      // 30 is the keep-alive time, measured in the unit the caller passes; TimeUnit.SECONDS gives
      // 30 seconds.
      super(corePoolSize, maximumPoolSize, 30L, unit, queue, threadFactory, abortPolicy);
   }

   // the pool is never stopped: shutdownNow returns no tasks and shutdown does nothing
   @Override
   public final List<Runnable> shutdownNow() {
      return new ArrayList<>();
   }

   public ThreadPool(int corePoolSize, int maximumPoolSize, TimeUnit unit, LinkedBlockingQueue queue, ThreadPools.PoolThreadFactory threadFactory, ThreadPools.PoolRejectionHandler rejectionHandler) {
      super(corePoolSize, maximumPoolSize, 30L, unit, queue, threadFactory, rejectionHandler);
   }

   @Override
   public final void shutdown() {
   }
}
