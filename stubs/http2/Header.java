// Stand-in for OkHttp's HTTP/2 Header.
package http2;

import app.bytes.ByteString;
import app.bytes.ByteStrings;

/** One HTTP/2 header field, name and value as bytes (OkHttp's Header). */
public final class Header {
    public static final ByteString PSEUDO_PREFIX = ByteStrings.encodeUtf8(":");
    public static final ByteString RESPONSE_STATUS = ByteStrings.encodeUtf8(":status");
    public static final ByteString TARGET_METHOD = ByteStrings.encodeUtf8(":method");
    public static final ByteString TARGET_PATH = ByteStrings.encodeUtf8(":path");
    public static final ByteString TARGET_SCHEME = ByteStrings.encodeUtf8(":scheme");
    public static final ByteString TARGET_AUTHORITY = ByteStrings.encodeUtf8(":authority");

    public final ByteString name;
    public final ByteString value;
    /** Size counted against the HPACK dynamic table: 32 + name + value bytes. */
    public final int hpackSize;

    public Header(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        this.hpackSize = 32 + name.size() + value.size();
    }

    public Header(String name, String value) {
        this(ByteStrings.encodeUtf8(name), ByteStrings.encodeUtf8(value));
    }

    public Header(ByteString name, String value) {
        this(name, ByteStrings.encodeUtf8(value));
    }

    @Override public boolean equals(Object o) {
        return o instanceof Header && name.equals(((Header) o).name) && value.equals(((Header) o).value);
    }

    @Override public int hashCode() {
        return 31 * name.hashCode() + value.hashCode();
    }

    @Override public String toString() {
        return name.utf8() + ": " + value.utf8();
    }
}
