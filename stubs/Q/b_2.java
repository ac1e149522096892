// Stand-in for AndroidX AccessibilityDelegateCompat (R8 name Q.b_2): d = onInitializeAccessibilityNodeInfo,
// e = onPopulateAccessibilityEvent, a_2 = the original framework delegate; getBridge() is what a view installs.
package Q;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public class b_2 {
    private static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();

    public final View.AccessibilityDelegate a_2;
    private final View.AccessibilityDelegate bridge;

    public b_2() {
        this(DEFAULT_DELEGATE);
    }

    public b_2(View.AccessibilityDelegate originalDelegate) {
        this.a_2 = originalDelegate;
        this.bridge = new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                d(host, new R.k_2(info));
            }

            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                e(host, event);
            }
        };
    }

    /** The framework delegate to pass to View.setAccessibilityDelegate. */
    public View.AccessibilityDelegate getBridge() {
        return bridge;
    }

    public void d(View host, R.k_2 info) {
        a_2.onInitializeAccessibilityNodeInfo(host, info.a);
    }

    public void e(View host, AccessibilityEvent event) {
        a_2.onPopulateAccessibilityEvent(host, event);
    }
}
