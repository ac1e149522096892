// Stand-in for kotlin.jvm.internal.Intrinsics' stack-trace helper (package-private in kotlin-stdlib).
package runtime;

import java.util.Arrays;

public final class Intrinsics {
    private Intrinsics() {}

    /** Drops the frames up to and including the last one of classNameToDrop. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }
}
