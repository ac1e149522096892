// Stand-in for datatransport TransportFactoryImpl (renamed transportimpl.DefaultTransportSource).
package transportimpl;

import transport.PayloadEncoding;
import transport.Transport;
import transport.TransportSource;

public class DefaultTransportSource implements TransportSource {
    public Transport createTransport(String name, PayloadEncoding encoding, app.listeners.EventTransformer transformer) {
        // Accepts any encoding; datatransport rejects unsupported ones.
        return new Transport(name, encoding, transformer);
    }
}
