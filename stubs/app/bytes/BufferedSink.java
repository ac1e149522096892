// Stand-in for okio's BufferedSink.
package app.bytes;

/** A sink that keeps a buffer, so small writes are cheap (okio's BufferedSink). */
public interface BufferedSink extends Sink {
    BufferedSink writeByte(int b);

    BufferedSink writeInt(int i);
}
