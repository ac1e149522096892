package util;

/** Joins a prefix (a StringBuilder or any text) with two more parts, e.g. names + year + ".pdf". */
public final class UrlJoiner {
    private UrlJoiner() {
    }

    public static String join(Object prefix, String middle, String suffix) {
        return String.valueOf(prefix) + middle + suffix;
    }
}
