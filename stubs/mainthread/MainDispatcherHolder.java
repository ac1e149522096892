// Stand-in for kotlinx-coroutines' MainDispatcherLoader.dispatcher (Dispatchers.Main): posts to the main looper.
package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainDispatcherHolder {
    private MainDispatcherHolder() {}

    public static final Executor dispatcher = new Executor() {
        // Synchronous Handler here; kotlinx-coroutines makes the main Handler async.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override public void execute(Runnable block) {
            handler.post(block);
        }
    };
}
