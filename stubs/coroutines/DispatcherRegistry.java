// Stand-in for kotlinx-coroutines' Dispatchers.Default holder.
package coroutines;

import scheduling.SchedulerDispatcher;

public final class DispatcherRegistry {
    private DispatcherRegistry() {}

    public static final SchedulerDispatcher defaultDispatcher = new SchedulerDispatcher();
}
