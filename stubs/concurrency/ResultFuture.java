// Stand-in for Guava's ListenableFuture: a future whose listeners run when it completes.
package concurrency;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ResultFuture extends CompletableFuture<Object> {
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }
}
