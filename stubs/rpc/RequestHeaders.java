// Stand-in for gRPC Metadata (renamed rpc.RequestHeaders).
package rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestHeaders {
    public final Map<String, String> values = new LinkedHashMap<>();
}
