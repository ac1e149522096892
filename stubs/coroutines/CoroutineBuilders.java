// Stand-in for kotlinx-coroutines' CoroutineScope(context) and async { }: runs a suspend block on the
// scope's dispatcher and completes a future (the Deferred) with its result or failure.
package coroutines;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineBuilders {
    private CoroutineBuilders() {}

    /** A scope: the dispatcher its coroutines start on. */
    public static final class Scope {
        public final Executor dispatcher;

        Scope(Executor dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    public static Scope scopeOf(Executor dispatcher) {
        return new Scope(dispatcher);
    }

    public static CompletableFuture<Object> async(Scope scope, SuspendBlock block) {
        CompletableFuture<Object> deferred = new CompletableFuture<>();
        Continuation<Object> completion = new Continuation<Object>() {
            @Override public CoroutineContext getContext() {
                // The completion carries no Job or dispatcher, so there is no cancellation, and a
                // resume after suspension runs on the resuming thread rather than the scope's
                // dispatcher.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override public void resumeWith(Object result) {
                try {
                    ResultKt.throwOnFailure(result);
                    deferred.complete(result);
                } catch (Throwable failure) {
                    deferred.completeExceptionally(failure);
                }
            }
        };
        scope.dispatcher.execute(() -> {
            try {
                Object result = block.invoke(completion);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    deferred.complete(result);
                }
            } catch (Throwable failure) {
                deferred.completeExceptionally(failure);
            }
        });
        return deferred;
    }
}
