// Stand-in for kotlinx-coroutines-guava's Deferred.asListenableFuture().
package futures;

import java.util.concurrent.CompletableFuture;

import concurrency.ResultFuture;

public final class FutureConversions {
    private FutureConversions() {}

    public static ResultFuture toFuture(CompletableFuture<Object> deferred) {
        ResultFuture future = new ResultFuture();
        // Cancelling the returned future leaves the input running here; the coroutines version
        // cancels the Deferred.
        deferred.whenComplete((value, failure) -> {
            if (failure != null) future.completeExceptionally(failure);
            else future.complete(value);
        });
        return future;
    }
}
