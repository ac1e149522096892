// Stand-in for AndroidX EdgeToEdgeApi26: bars coloured with the style's scrim for the current mode.
package androidx.activity;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeApi26 implements EdgeToEdgeImpl {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        EdgeToEdgeImpl.layoutBehindBars(window, view, !statusBarIsDark, !navigationBarIsDark);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
    }
}
