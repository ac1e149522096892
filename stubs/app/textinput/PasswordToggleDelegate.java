// Stand-in for Material's password-toggle end-icon delegate (ClickActionListener kind 2, never built).
package app.textinput;

import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText editText;

    public void updateIconVisibility() {
    }
}
