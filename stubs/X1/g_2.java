// Stand-in for Google Mobile Ads AdRequest (R8-renamed X1.g_2), built from its Builder (Z4.c_2).
package X1;

public class g_2 {
    public final Z4.c_2 builder;

    public g_2(Z4.c_2 builder) {
        this.builder = builder;
    }
}
