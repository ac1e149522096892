// Stand-in for AndroidX EdgeToEdgeApi29 (R8 name p): transparent bars (auto styles), contrast left to the system for the
// navigation bar.
package androidx.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class p implements q_2 {
    @Override
    public void a(D_2 statusBarStyle, D_2 navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        q_2.layoutBehindBars(window, view, !statusBarIsDark, !navigationBarIsDark);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
