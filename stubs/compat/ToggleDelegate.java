// Stand-in for AndroidX ActionBarDrawerToggle.Delegate (toolbar kind): shows the drawer indicator as the Toolbar's
// navigation icon.
package compat;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public class ToggleDelegate {
    public final Toolbar toolbar;

    public ToggleDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean isNavigationVisible() {
        return true;
    }

    public void setUpIndicator(Drawable indicator, int contentDescriptionRes) {
        toolbar.setNavigationIcon(indicator);
        if (contentDescriptionRes != 0) {
            toolbar.setNavigationContentDescription(contentDescriptionRes);
        } else {
            toolbar.setNavigationContentDescription(null);
        }
    }
}
