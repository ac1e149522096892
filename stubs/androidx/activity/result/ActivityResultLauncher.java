// Stand-in for AndroidX ActivityResultLauncher: launch(input), also called under its R8 name a(input).
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public void launch(I input) {
        a(input);
    }

    /** launch under its shrunk name; takes any input the contract accepts (a String or an Intent for V_2). */
    public abstract void a(Object input);
}
