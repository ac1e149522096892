// Stand-in for CustomClassMapper's ErrorPath: d = the empty path.
package M4;

public final class j_2 {
    public static final j_2 d = new j_2();
}
