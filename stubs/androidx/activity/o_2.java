// Stand-in for AndroidX EdgeToEdgeApi26 (R8 name o_2): bars coloured with the style's scrim for the current mode.
package androidx.activity;

import android.view.View;
import android.view.Window;

public class o_2 implements q_2 {
    @Override
    public void a(D_2 statusBarStyle, D_2 navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        q_2.layoutBehindBars(window, view, !statusBarIsDark, !navigationBarIsDark);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
    }
}
