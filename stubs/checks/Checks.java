// Stand-in for Firestore util Preconditions.checkArgument.
package checks;

public final class Checks {
    public static void checkArgument(boolean ok, String message) {
        if (!ok) throw new IllegalArgumentException(message);
    }
}
