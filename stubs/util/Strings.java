// Stand-in for an R8 string-concat outline (util.Strings).
package util;

public final class Strings {
    private Strings() {
    }

    public static StringBuilder builderOf(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
