// Stand-in for AndroidX AppCompat Toolbar: the framework Toolbar, plus the R8-named fields ActionDispatcher reads
// (Q_3 menu host, S item listener) and p() = isOverflowMenuShowing.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class Toolbar extends android.widget.Toolbar {
    /** MenuHostHelper: menu providers added to the toolbar; none are added here. */
    public final MenuHostHelper Q_3 = new MenuHostHelper();
    public app.image.ToolbarItemListener S;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean p() {
        return isOverflowMenuShowing();
    }

    public static class MenuHostHelper {
        public boolean onMenuItemSelected(MenuItem item) {
            return false;
        }
    }
}
