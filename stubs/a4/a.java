// Stand-in for Firebase Auth ActionCodeSettings; s = request type.
package a4;

public final class a {
    public final Object builder;
    public int s;

    public a(Object builder) {
        this.builder = builder;
    }
}
