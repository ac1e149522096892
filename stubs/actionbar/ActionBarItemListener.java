// Stand-in for AppCompat ToolbarActionBar's Toolbar menu-item listener (renamed actionbar.ActionBarItemListener).
package actionbar;

import app.image.ToolbarItemListener;

public class ActionBarItemListener implements ToolbarItemListener {
    public ToolbarActionController actionBar;

    public ActionBarItemListener(ToolbarActionController actionBar) {
        this.actionBar = actionBar;
    }
}
