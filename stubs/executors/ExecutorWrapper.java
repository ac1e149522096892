// Stand-in for a Play services measurement executor wrapper (renamed executors.ExecutorWrapper): runs tasks on the wrapped ExecutorService.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ExecutorWrapper implements Executor {
    public final ExecutorService service;
    public final int kind;

    public ExecutorWrapper(ExecutorService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }

    public void shutdown() {
        service.shutdown();
    }
}
