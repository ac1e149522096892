// Stand-in for okio's ByteString.Companion.
package app.bytes;

import java.nio.charset.StandardCharsets;

/** Factory functions for ByteString (okio's ByteString.Companion). */
public final class ByteStrings {
    private ByteStrings() {}

    public static ByteString encodeUtf8(String s) {
        return new ByteString(s.getBytes(StandardCharsets.UTF_8));
    }
}
