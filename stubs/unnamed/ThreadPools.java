// Stand-in for the SDK's thread-pool parts, which no registry here serves, under the names the app's ThreadPool
// takes: a factory of named threads and a handler that runs a rejected task on the thread that gave it.
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public final class ThreadPools {

    public static final class PoolThreadFactory implements ThreadFactory {
        private final String name;

        public PoolThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, name);
        }
    }

    public static final class PoolRejectionHandler implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
            runnable.run();
        }
    }
}
