// Stand-in for datatransport TransportFactory (renamed transport.TransportSource).
package transport;

public interface TransportSource {
}
