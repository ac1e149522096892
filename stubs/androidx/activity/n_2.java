// Stand-in for AndroidX EdgeToEdgeApi23 (R8 name n_2): no light navigation icons before API 26, so the dark scrim.
package androidx.activity;

import android.view.View;
import android.view.Window;

public class n_2 implements q_2 {
    @Override
    public void a(D_2 statusBarStyle, D_2 navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        q_2.layoutBehindBars(window, view, !statusBarIsDark, false);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.darkScrim);
    }
}
