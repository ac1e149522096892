// Stand-in for jsoup StringUtil.appendNormalisedWhitespace (renamed textutil.WhitespaceUtil).
package textutil;

public final class WhitespaceUtil {
    private WhitespaceUtil() {
    }

    /** Appends text with every whitespace run collapsed to one space; a leading run is dropped when stripLeading. */
    public static void appendNormalized(String text, StringBuilder sb, boolean stripLeading) {
        boolean lastWasWhite = false;
        boolean reachedNonWhite = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r') {
                if ((stripLeading && !reachedNonWhite) || lastWasWhite) {
                    continue;
                }
                sb.append(' ');
                lastWasWhite = true;
            } else {
                sb.append(c);
                lastWasWhite = false;
                reachedNonWhite = true;
            }
        }
    }
}
