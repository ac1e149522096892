/*
 * Static helpers for HTTP/2 framing: a shared logger, the client connection preface bytes, a
 * reader for 24-bit big-endian lengths, and padding arithmetic. Protocol errors are raised as
 * IOException without the methods declaring it.
 */
package http2;

import app.bytes.BufferedSource;
import app.bytes.ByteString;
import app.bytes.ByteStrings;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

public final class Http2Util {
    public static final Logger logger = Logger.getLogger(Http2.class.getName());
    public static final ByteString connectionPreface;

    static {
        connectionPreface = ByteStrings.encodeUtf8("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");
    }

    /**
     * Reads three bytes as an unsigned big-endian 24-bit value. For example, 0x00 0x40 0x00 gives
     * 16384.
     */
    public static int readMedium(BufferedSource source) {
        return ((source.readByte() & 255) << 16) | ((source.readByte() & 255) << 8) | (source.readByte() & 255);
    }

    /**
     * Flag 8 (PADDED) means one payload byte holds the pad length, so it is subtracted first. For
     * example, length 100 with padding 10 returns 89 when padded and 90 when not. Padding larger
     * than what remains throws.
     */
    public static int unpaddedLength(int length, byte flags, short padding) {
        if ((flags & 8) != 0) {
            length--;
        }
        if (padding <= length) {
            return length - padding;
        }
        throwIoException("PROTOCOL_ERROR padding %s > remaining length %s", Short.valueOf(padding), Integer.valueOf(length));
        // Never reached because `throwIoException` always throws. It lets the method compile
        // without a return value.
        throw null;
    }

    public static void throwIoException(String format, Object... args) {
        throw Http2Util.<RuntimeException>sneakyThrow(new IOException(String.format(Locale.US, format, args)));
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
