// Stand-in for AppCompat Toolbar.OnMenuItemClickListener (renamed app.image.ToolbarItemListener).
package app.image;

public interface ToolbarItemListener {
}
