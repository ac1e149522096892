// Stand-in for AndroidX AccessibilityNodeInfoCompat (R8 name R.k_2): a = the wrapped node,
// l = setText, k = setHintText, h = setBooleanProperty.
package R;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public class k_2 {
    private static final String BOOLEAN_PROPERTY_KEY =
            "androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY";

    public final AccessibilityNodeInfo a;

    public k_2(AccessibilityNodeInfo info) {
        this.a = info;
    }

    public void l(CharSequence text) {
        a.setText(text);
    }

    public void k(CharSequence hintText) {
        a.setHintText(hintText);
    }

    /** Sets or clears one bit flag (e.g. 4 = showing hint text) in the node's extras. */
    public void h(int property, boolean value) {
        Bundle extras = a.getExtras();
        if (extras != null) {
            int flags = extras.getInt(BOOLEAN_PROPERTY_KEY, 0) & ~property;
            extras.putInt(BOOLEAN_PROPERTY_KEY, flags | (value ? property : 0));
        }
    }
}
