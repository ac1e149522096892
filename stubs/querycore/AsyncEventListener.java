// Stand-in for Firestore core AsyncEventListener: forwards events through an executor until muted.
package querycore;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.concurrent.Executor;

public final class AsyncEventListener implements EventListener<Object> {
    private final Executor executor;
    private final EventListener listener;
    private volatile boolean muted;

    public AsyncEventListener(Executor executor, EventListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        executor.execute(() -> {
            if (!muted) listener.onEvent(value, error);
        });
    }

    public void mute() {
        muted = true;
    }
}
