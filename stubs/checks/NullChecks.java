// Stand-in for Kotlin's Intrinsics.checkNotNullParameter under its R8 name.
package checks;

public final class NullChecks {
    private NullChecks() {}

    /** Throws NullPointerException naming the calling method and the parameter when value is null. */
    public static void checkParameter(Object value, String paramName) {
        if (value != null) return;
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String self = NullChecks.class.getName();
        int i = 0;
        while (i < trace.length && !trace[i].getClassName().equals(self)) i++;
        while (i < trace.length && trace[i].getClassName().equals(self)) i++;
        String method = i < trace.length ? trace[i].getClassName() + "." + trace[i].getMethodName() : "?";
        NullPointerException e = new NullPointerException(
                "Parameter specified as non-null is null: method " + method + ", parameter " + paramName);
        runtime.Intrinsics.sanitizeStackTrace(e, self);
        throw e;
    }
}
