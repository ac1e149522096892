/*
 * Byte destination written from a Buffer, with flush, close and a Timeout.
 */
package app.bytes;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    void write(long byteCount, Buffer buffer);

    void flush();

    Timeout timeout();

    void close();

}
