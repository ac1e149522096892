// Stand-in for datatransport Encoding (renamed transport.PayloadEncoding).
package transport;

public class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
