// Stand-in for the R8 enum-compare helper: true when two enum ordinals are equal.
package enumutil;

public final class OrdinalCompare {
    public static boolean matches(int a, int b) {
        return a == b;
    }
}
