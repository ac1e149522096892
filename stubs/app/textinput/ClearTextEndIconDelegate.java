// Stand-in for Material's clear-text end-icon delegate (ClickActionListener kind 0, never built): its field and icon refresh.
package app.textinput;

import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;

    public void updateIconVisibility() {
    }
}
