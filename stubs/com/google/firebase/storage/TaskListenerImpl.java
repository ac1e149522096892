// Stand-in for Firebase Storage TaskListenerImpl: a listener list of an UploadTask.
// Listeners run on the main looper (or the given executor).
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

public final class TaskListenerImpl<L> {
    private final UploadTask task;
    private final BiConsumer<L, UploadTask> call;
    private final List<L> listeners = new ArrayList<>();
    private boolean fired;

    TaskListenerImpl(UploadTask task, BiConsumer<L, UploadTask> call) {
        this.task = task;
        this.call = call;
    }

    public void addListener(Activity activity, Executor executor, L listener) {
        boolean now;
        synchronized (this) {
            // The activity is ignored, so listeners stay registered after it stops, whereas
            // Firebase removes them when that activity stops.
            listeners.add(listener);
            now = fired;
        }
        if (now) dispatch(executor, listener);
    }

    void fireAll() {
        List<L> copy;
        synchronized (this) {
            fired = true;
            copy = new ArrayList<>(listeners);
        }
        for (L l : copy) dispatch(null, l);
    }

    private void dispatch(Executor executor, L listener) {
        Runnable r = () -> call.accept(listener, task);
        if (executor != null) executor.execute(r);
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
