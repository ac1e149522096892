// Stand-in for AppCompat ToolbarActionBar (renamed actionbar.ToolbarActionController).
package actionbar;

import androidx.appcompat.widget.Toolbar;

public class ToolbarActionController {
    public DecorToolbar decor;
    public DelegatingWindowCallback windowCallback;

    /** AppCompat ToolbarWidgetWrapper: the decor around the Toolbar. */
    public static class DecorToolbar {
        public Toolbar toolbar;
    }
}
