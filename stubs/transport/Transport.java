// Stand-in for datatransport Transport (renamed transport.Transport): schedules events for sending.
package transport;

import java.util.ArrayList;
import java.util.List;

public class Transport {
    public final String name;
    public final PayloadEncoding encoding;
    public final app.listeners.EventTransformer transformer;
    /** Transformed payloads of the scheduled events (nothing leaves this machine). */
    public final List<Object> sent = new ArrayList<>();

    public Transport(String name, PayloadEncoding encoding, app.listeners.EventTransformer transformer) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
    }

    public void schedule(TransportEvent event, app.textinput.ScheduleCallback callback) {
        sent.add(transformer.apply(event.payload));
        callback.onSchedule(null);
    }
}
