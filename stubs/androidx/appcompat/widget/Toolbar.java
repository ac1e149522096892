// Stand-in for AndroidX AppCompat Toolbar: the framework Toolbar, plus the fields ActionDispatcher reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class Toolbar extends android.widget.Toolbar {
    /** MenuHostHelper: menu providers added to the toolbar; none are added here. */
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();
    public app.image.ToolbarItemListener onMenuItemClickListener;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class MenuHostHelper {
        public boolean onMenuItemSelected(MenuItem item) {
            return false;
        }
    }
}
