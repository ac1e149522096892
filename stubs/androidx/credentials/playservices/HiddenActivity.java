// Stand-in for androidx.credentials play-services HiddenActivity (only its constant is read).
package androidx.credentials.playservices;

public final class HiddenActivity {
    public static final int c = 0;
}
