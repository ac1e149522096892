// Stand-in for a Preconditions helper: m = checkArgument(condition, message).
package i1;

public final class a {
    public static void m(boolean ok, String message) {
        if (!ok) throw new IllegalArgumentException(message);
    }
}
