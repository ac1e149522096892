// Stand-in for an R8-merged helper in the role of OkHttp's Headers.Builder: its list of names and values.
package http2;

import java.util.ArrayList;

public final class HeadersBuilder {
    public final ArrayList<String> namesAndValues = new ArrayList<>(20);
    public final int kind;

    public HeadersBuilder(int kind) {
        this.kind = kind;
    }
}
