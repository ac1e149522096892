// Stand-in for Firebase Deferred (renamed deferred.DeferredValue): keeps the handlers that wait for a value;
// nothing in this build provides one.
package deferred;

import java.util.ArrayList;
import java.util.List;

public class DeferredValue {
    private final List<callbacks.PdfListener> handlers = new ArrayList<>();

    public synchronized void whenAvailable(callbacks.PdfListener handler) {
        handlers.add(handler);
    }
}
