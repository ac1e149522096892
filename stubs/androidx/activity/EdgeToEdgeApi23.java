// Stand-in for AndroidX EdgeToEdgeApi23: no light navigation icons before API 26, so the dark scrim.
package androidx.activity;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeApi23 implements EdgeToEdgeImpl {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        EdgeToEdgeImpl.layoutBehindBars(window, view, !statusBarIsDark, false);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.darkScrim);
    }
}
