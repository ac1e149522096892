// Stand-in for AndroidX AccessibilityDelegateCompat; getBridge() is what a view installs.
package androidx.core.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityDelegateCompat {
    private static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();

    public final View.AccessibilityDelegate originalDelegate;
    private final View.AccessibilityDelegate bridge;

    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }

    public AccessibilityDelegateCompat(View.AccessibilityDelegate originalDelegate) {
        this.originalDelegate = originalDelegate;
        // Only node-info setup and event population reach this class through the bridge. The
        // AndroidX bridge also forwards the other delegate calls, such as
        // performAccessibilityAction.
        this.bridge = new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                AccessibilityDelegateCompat.this.onInitializeAccessibilityNodeInfo(host, new AccessibilityNodeInfoCompat(info));
            }

            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                AccessibilityDelegateCompat.this.onPopulateAccessibilityEvent(host, event);
            }
        };
    }

    /** The framework delegate to pass to View.setAccessibilityDelegate. */
    public View.AccessibilityDelegate getBridge() {
        return bridge;
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        originalDelegate.onPopulateAccessibilityEvent(host, event);
    }
}
