// Stand-in for an R8-merged class (Z4.c_2): the AdRequest.Builder (kind 22) and the Play Core update component holder.
package Z4;

import E3.f_2;

public class c_2 {
    public final int kind;
    /** Update component: the provider (F3.c_2) of the AppUpdateManager. */
    public Object b;

    public c_2(int kind) {
        this.kind = kind;
    }

    public c_2(f_2 module) {
        this.kind = 0;
        this.b = new F3.c_2(module);
    }
}
