// Stand-in for gRPC-okhttp OkHttpClientStream (renamed client.ClientStream).
package client;

public class ClientStream {
    public Method method;
    public boolean payloadInUrl;
    public StreamState state = new StreamState();

    public ClientStream(String fullMethodName) {
        this.method = new Method(fullMethodName);
    }

    /** gRPC MethodDescriptor. */
    public static class Method {
        public final Object fullName;

        public Method(String fullName) {
            this.fullName = fullName;
        }
    }

    /** OkHttpClientStream.TransportState: the request line and headers written for the stream. */
    public static class StreamState {
        public final Object lock = new Object();
        public String path;
        public rpc.RequestHeaders headers;
    }
}
