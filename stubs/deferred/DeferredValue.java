// Stand-in for Firebase Deferred (renamed deferred.DeferredValue): runs handlers once a value is provided.
package deferred;

import java.util.ArrayList;
import java.util.List;

public class DeferredValue {
    private Object value;
    private final List<callbacks.PdfListener> handlers = new ArrayList<>();

    public synchronized void whenAvailable(callbacks.PdfListener handler) {
        if (value != null) {
            handler.handle(value);
        } else {
            handlers.add(handler);
        }
    }

    public void provide(Object newValue) {
        List<callbacks.PdfListener> waiting;
        synchronized (this) {
            value = newValue;
            waiting = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (callbacks.PdfListener handler : waiting) {
            handler.handle(newValue);
        }
    }
}
