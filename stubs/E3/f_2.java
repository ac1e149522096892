// Stand-in for Play Core in-app update context module (R8-renamed E3.f_2): holds the application context.
package E3;

import android.content.Context;

public class f_2 {
    public final Context context;

    public f_2(Context context, boolean unused) {
        this.context = context;
    }
}
