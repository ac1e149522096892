/*
 * Static helpers with no shared state. They map numeric work states and network types to names,
 * test whether a state is final, build strings, and make a single-entry map or an unmodifiable
 * copy of one. They also hold two null checks and a cast check that throw.
 */
package work;

import javax.inject.Provider;

import messages.Message;
import messages.MessageBuilder;

import runtime.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class WorkUtilsKt {
    public static final int ONE;

    static {
        ONE = 1;
    }

    // 3, 4 and 6 are the SUCCEEDED, FAILED and CANCELLED states
    public static final boolean isFinished(int state) {
        return state == 3 || state == 4 || state == 6;
    }

    /**
     * Maps 1 to 1 and 2 to -1. Any other value throws NullPointerException through `throw null`.
     */
    public static int toSign(int value) {
        if (value != 1) {
            if (value != 2) {
                throw null;
            }
            return -1;
        }
        return 1;
    }

    /**
     * Returns the cleared builder from `message.toBuilder()`, calling `copyOnWrite` before
     * `clear`.
     */
    public static MessageBuilder newClearedBuilder(Message message) {
        MessageBuilder builder = message.toBuilder();
        builder.copyOnWrite();
        builder.clear();
        return builder;
    }

    /**
     * `value` comes first but is placed between the strings. For example, (5, "a", "b") gives
     * "a5b".
     */
    public static String concatInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * A null first argument throws NullPointerException in the StringBuilder constructor. Null
     * later arguments are appended as "null". The same holds for every concat overload below.
     */
    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concat(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String concat(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    public static String concat(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    /**
     * Returns the builder rather than a string, so the caller can keep appending.
     */
    public static StringBuilder appendInts(String str, int first, String str2, int second, String str3) {
        return new StringBuilder(str).append(first).append(str2).append(second).append(str3);
    }

    /**
     * Single-entry map from a class to its provider.
     */
    public static HashMap singletonHashMap(Class type, Provider provider) {
        HashMap map = new HashMap<>();
        map.put(type, provider);
        return map;
    }

    /**
     * Copies first, so later changes to `map` do not show through the returned read-only view.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /**
     * Flag 0 means the checked value was null. A null `message` produces the text "null".
     */
    public static void checkNotNull(int flag, String message) {
        if (flag == 0) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    /**
     * Any non-null argument throws ClassCastException. Only null passes.
     */
    public static void throwCastIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Uses `+`, so a null in any position, including the first, becomes "null" instead of
     * throwing.
     */
    public static String join(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    /**
     * On flag 0, the message names the method of the first stack frame after this class's
     * frames, which is the caller that received the null.
     */
    public static void checkParameterNotNull(int flag, String parameterName) {
        if (flag == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = WorkUtilsKt.class.getName();
            int index;
            // find the first frame after this class's frames
            for (index = 0; !stackTrace[index].getClassName().equals(name); index++) {}
            // Example: for stack [Thread.getStackTrace, checkParameterNotNull, caller], the first
            // loop stops at index 1 and this loop stops at index 2, the caller.
            for (; stackTrace[index].getClassName().equals(name); index++) {}
            StackTraceElement element = stackTrace[index];
            String message = "Parameter specified as non-null is null: method "
                    + element.getClassName() + "." + element.getMethodName() + ", parameter " + parameterName;
            NullPointerException exception = new NullPointerException(message);
            Intrinsics.sanitizeStackTrace(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    /**
     * Codes 1 to 6 have names. Any other code returns the string "null", not a null reference.
     */
    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 6 are the states `isFinished` tests. Other codes return the string "null".
     */
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                return "null";
        }
    }
}
