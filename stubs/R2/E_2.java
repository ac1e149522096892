// Stand-in for the R8-merged builder passed to Firebase Auth ActionCodeSettings (kind 7).
package R2;

public final class E_2 {
    public final int kind;

    public E_2(int kind) {
        this.kind = kind;
    }
}
