/*
 * Holds two shared executors that are created once, when the class loads: an elastic pool and a
 * single-thread executor.
 */
package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threads.NamedThreadFactory;

public abstract class ThreadPools {
    public static final ThreadPoolExecutor defaultExecutor;
    public static final ExecutorService singleExecutor;

    static {
        // The SynchronousQueue holds no tasks, so each submit goes to an idle thread or starts a
        // new one. Two core threads stay alive, and extra threads end after 10 idle seconds.
        defaultExecutor = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("ClientDefault", 1));
        singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ClientSingle", 1));
    }
}
