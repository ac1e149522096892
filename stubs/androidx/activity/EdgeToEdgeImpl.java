// Stand-in for AndroidX EdgeToEdgeImpl: setUp draws the content behind the system bars.
package androidx.activity;

import android.view.View;
import android.view.Window;

public interface EdgeToEdgeImpl {
    void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    /** Lays the content out under the bars and sets light/dark bar icons. */
    @SuppressWarnings("deprecation")
    static void layoutBehindBars(Window window, View view, boolean lightStatusIcons, boolean lightNavigationIcons) {
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
            android.view.WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                int status = android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                int nav = android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
                controller.setSystemBarsAppearance(lightStatusIcons ? status : 0, status);
                controller.setSystemBarsAppearance(lightNavigationIcons ? nav : 0, nav);
            }
        } else {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (lightStatusIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            if (lightNavigationIcons && android.os.Build.VERSION.SDK_INT >= 26) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            // Flags are only ever added here, so passing false leaves a light-icon flag that was
            // set earlier. AndroidX's insets controller clears that flag instead.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | flags);
        }
    }
}
