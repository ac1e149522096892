// Stand-in for AppCompat MenuBuilder (renamed menus.MenuModel).
package menus;

import android.view.Menu;

public interface MenuModel extends Menu {
}
