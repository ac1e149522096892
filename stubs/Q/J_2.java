// Stand-in for AndroidX ViewCompat.Api21Impl (R8 name Q.J_2): u = setOnApplyWindowInsetsListener.
package Q;

import android.view.View;

public final class J_2 {
    public static void u(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
