// Stand-in for PerfMark (renamed tracing.Tracer): tracing is off.
package tracing;

public final class Tracer {
    public static final Object current = new Object();

    private Tracer() {
    }

    public static void begin() {
    }
}
