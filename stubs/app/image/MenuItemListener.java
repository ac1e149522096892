// Stand-in for AppCompat ActionMenuView.OnMenuItemClickListener (renamed app.image.MenuItemListener; its R8 body lives in ActionDispatcher).
package app.image;

public interface MenuItemListener {
}
