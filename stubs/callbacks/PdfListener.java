// Stand-in for an R8-merged Firebase DeferredHandler (callbacks.PdfListener); kind 3 stores the value in its ActionDispatcher's AtomicReference.
package callbacks;

import java.util.concurrent.atomic.AtomicReference;

public class PdfListener {
    public final Object host;
    public final int kind;

    public PdfListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public void handle(Object value) {
        if (kind == 3) {
            ((AtomicReference) ((app.auth.internal.ActionDispatcher) host).payload).set(value);
        }
    }
}
