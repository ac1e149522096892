/*
 * Byte source read into a Buffer, closable, with a Timeout.
 */
package app.bytes;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(long byteCount, Buffer buffer);

    Timeout timeout();

}
