// Stand-in for Material Components' text-field EndIconDelegate.
package app.textinput;

import android.view.accessibility.AccessibilityEvent;

/** What a text field's end icon adds to the field's accessibility node and events; the plain icon adds nothing. */
public class EndIconDelegate {
    public void onInitializeAccessibilityNodeInfo(androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
    }

    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
    }
}
