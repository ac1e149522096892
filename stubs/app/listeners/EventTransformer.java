// Stand-in for an R8-merged datatransport Transformer (app.listeners.EventTransformer); kind 16 encodes a session event as JSON text bytes.
package app.listeners;

import java.nio.charset.StandardCharsets;

public class EventTransformer {
    public final Object host;
    public final int kind;

    public EventTransformer(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public Object apply(Object payload) {
        if (kind == 16 && payload instanceof sessions.SessionEvent) {
            return ("{\"sessionId\":\"" + ((sessions.SessionEvent) payload).sessionId + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        return payload;
    }
}
