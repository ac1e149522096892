// Stand-in for AndroidX ActivityResultLauncher.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    /** Takes any input the contract accepts (a MIME type or an Intent for GetContent). */
    public abstract void launch(Object input);
}
