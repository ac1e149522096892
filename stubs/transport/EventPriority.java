// Stand-in for datatransport Priority (renamed transport.EventPriority).
package transport;

public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
