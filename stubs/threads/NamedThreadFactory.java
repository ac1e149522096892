// Stand-in for a Play services NamedThreadFactory (renamed threads.NamedThreadFactory, R8-merged; kind 1 = daemon-less background threads).
package threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int kind;
    private final AtomicInteger count = new AtomicInteger();
    private final ThreadFactory base = Executors.defaultThreadFactory();

    public NamedThreadFactory(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = base.newThread(runnable);
        thread.setName(name + " #" + count.incrementAndGet());
        return thread;
    }
}
