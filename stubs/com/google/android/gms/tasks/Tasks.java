// Stand-in for Play services Tasks: factory helpers for finished tasks.
package com.google.android.gms.tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    /** Completes when every task has completed; fails with the first failure. */
    public static Task<Void> whenAll(Task<?>... tasks) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (tasks == null || tasks.length == 0) {
            source.setResult(null);
            return source.getTask();
        }
        AtomicInteger left = new AtomicInteger(tasks.length);
        for (Task<?> t : tasks) {
            t.whenDone(Task.DIRECT, done -> {
                if (left.decrementAndGet() == 0) {
                    for (Task<?> each : tasks) {
                        if (!each.isSuccessful()) {
                            // The task fails with the first failed task's own exception; Play
                            // services instead fails with an ExecutionException that counts the
                            // failed tasks.
                            source.trySetException(each.getException());
                            return;
                        }
                    }
                    source.trySetResult(null);
                }
            });
        }
        return source.getTask();
    }
}
