package strings;

/** R8 string-concatenation outline. */
public final class StringConcat {
    private StringConcat() {}

    public static String concat(String first, String second) {
        return first + second;
    }
}
