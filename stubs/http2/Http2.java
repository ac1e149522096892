// Stand-in for OkHttp's Http2 frame log names.
package http2;

import java.util.Locale;

/** HTTP/2 frame names for logging (OkHttp's Http2.frameLog). */
public final class Http2 {
    private Http2() {}

    private static final String[] FRAME_NAMES = {
        "DATA", "HEADERS", "PRIORITY", "RST_STREAM", "SETTINGS", "PUSH_PROMISE", "PING", "GOAWAY",
        "WINDOW_UPDATE", "CONTINUATION"
    };

    /** One log line, e.g. ">> 0x00000003    12 HEADERS       END_HEADERS". */
    public static String frameLog(boolean inbound, int streamId, int length, byte type, byte flags) {
        String typeName = type >= 0 && type < FRAME_NAMES.length
                ? FRAME_NAMES[type] : String.format(Locale.US, "0x%02x", type);
        return String.format(Locale.US, "%s 0x%08x %5d %-13s %s",
                inbound ? "<<" : ">>", streamId, length, typeName, formatFlags(type, flags));
    }

    /**
     * Names bits for every frame type and shows unnamed ones as hex; OkHttp shows PRIORITY,
     * RST_STREAM, GOAWAY and WINDOW_UPDATE flags, and unnamed ones, in binary.
     */
    private static String formatFlags(byte type, byte flags) {
        if (flags == 0) return "";
        StringBuilder sb = new StringBuilder();
        boolean ackType = type == 4 || type == 6;
        if ((flags & 1) != 0) sb.append(ackType ? "ACK" : "END_STREAM");
        if ((flags & 4) != 0 && (type == 1 || type == 5 || type == 9)) append(sb, "END_HEADERS");
        if ((flags & 8) != 0 && (type == 0 || type == 1 || type == 5)) append(sb, "PADDED");
        if ((flags & 0x20) != 0 && type == 1) append(sb, "PRIORITY");
        if (sb.length() == 0) sb.append(String.format(Locale.US, "0x%02x", flags));
        return sb.toString();
    }

    private static void append(StringBuilder sb, String name) {
        if (sb.length() > 0) sb.append('|');
        sb.append(name);
    }
}
