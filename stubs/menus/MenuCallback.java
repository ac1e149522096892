// Stand-in for AppCompat MenuBuilder.Callback (renamed menus.MenuCallback).
package menus;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onPrepareMenu(MenuModel menu);
}
