// Stand-in for the R8-merged OnApplyWindowInsetsListener lambdas (app.insets.InsetsListener); kind 10 (PrivacyPolicyActivity)
// pads the view by the system bars' insets, as the edge-to-edge screen template does.
package app.insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
