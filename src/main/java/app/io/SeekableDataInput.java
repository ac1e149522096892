/*
 * A byte-array or stream reader that can jump to any absolute offset. It marks the stream at the
 * start, goes back to that mark to move backwards, and skips forwards from there.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInput extends ByteOrderedDataInput {
    public SeekableDataInput(byte[] bArr) {
        super(bArr);
        stream.mark(Integer.MAX_VALUE);
    }

    public final void seek(long j) throws IOException {
        // For a backward move the reader rewinds to offset 0 and skips the full target. For
        // example, at position 10, seek(4) rewinds and skips 4, while seek(15) skips 5.
        if (this.position > j) {
            this.position = 0;
            stream.reset();
        } else {
            j -= (long) this.position;
        }
        skipFully((int) j);
    }

    public SeekableDataInput(InputStream inputStream) {
        super(inputStream);
        // A stream without mark/reset support could not rewind for a backward seek, so the
        // constructor rejects it.
        if (inputStream.markSupported()) {
            stream.mark(Integer.MAX_VALUE);
            return;
        }
        throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
    }
}
