// Stand-in for gRPC-okhttp TransportState.streamReady header write (renamed client.StreamWriter).
package client;

public final class StreamWriter {
    private StreamWriter() {
    }

    public static void writeHeaders(ClientStream.StreamState state, rpc.RequestHeaders headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
