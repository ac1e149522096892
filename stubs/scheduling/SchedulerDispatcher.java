// Stand-in for kotlinx-coroutines' DefaultScheduler (Dispatchers.Default): runs blocks on a pool of background threads.
package scheduling;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SchedulerDispatcher implements Executor {
    private final ExecutorService pool = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
                // Every worker gets this one name, while kotlinx-coroutines numbers them, as
                // "-worker-1".
                Thread thread = new Thread(runnable, "DefaultDispatcher-worker");
                thread.setDaemon(true);
                return thread;
            });

    @Override public void execute(Runnable block) {
        pool.execute(block);
    }
}
