package android.support.v4.media.session;

/** R8 string-concatenation outlines shared by several classes. */
public final class a {
    private a() {}

    /** prefix + first + middle + second, e.g. "FRAME_SIZE_ERROR length > 16384: 20000". */
    public static String g(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** prefix + value. */
    public static String h(int value, String prefix) {
        return prefix + value;
    }

    /** A builder holding s1..s5, left open for more appends. */
    public static StringBuilder n(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /** True when the layout's input is empty after trimming (PdfOpenerClickListener's complaint check). */
    public static boolean s(com.google.android.material.textfield.TextInputLayout layout) {
        android.widget.EditText editText = layout.getEditText();
        return editText == null || editText.getText().toString().trim().isEmpty();
    }
}
