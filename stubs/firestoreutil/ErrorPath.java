// Stand-in for CustomClassMapper's ErrorPath.
package firestoreutil;

public final class ErrorPath {
    public static final ErrorPath EMPTY = new ErrorPath();
}
