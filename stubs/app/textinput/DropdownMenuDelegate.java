// Stand-in for Material's dropdown-menu end-icon delegate (ClickActionListener kind 1, never built).
package app.textinput;

public class DropdownMenuDelegate {
    public void update() {
    }
}
