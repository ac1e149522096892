// Stand-in for AndroidX AccessibilityNodeInfoCompat: wraps a framework node.
package androidx.core.view.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    private static final String BOOLEAN_PROPERTY_KEY =
            "androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY";

    public final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setText(CharSequence text) {
        info.setText(text);
    }

    public void setHintText(CharSequence hintText) {
        info.setHintText(hintText);
    }

    /** Sets or clears one bit flag (e.g. 4 = showing hint text) in the node's extras. */
    public void setBooleanProperty(int property, boolean value) {
        Bundle extras = info.getExtras();
        if (extras != null) {
            int flags = extras.getInt(BOOLEAN_PROPERTY_KEY, 0) & ~property;
            extras.putInt(BOOLEAN_PROPERTY_KEY, flags | (value ? property : 0));
        }
    }
}
