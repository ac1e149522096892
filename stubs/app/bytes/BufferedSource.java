// Stand-in for okio's BufferedSource.
package app.bytes;

/** A source that keeps a buffer, so small reads are cheap (okio's BufferedSource). */
public interface BufferedSource extends Source {
    /** Removes one byte; throws java.io.EOFException (unchecked here) when none is left. */
    byte readByte();
}
