// Stand-in for AppCompat WindowCallbackWrapper (renamed actionbar.DelegatingWindowCallback): passes panel calls to the window callback.
package actionbar;

import android.view.View;
import android.view.Window;

import menus.MenuModel;

/**
 * Forwards only three panel calls, unlike AppCompat's WindowCallbackWrapper, a full
 * Window.Callback.
 */
public class DelegatingWindowCallback {
    public Window.Callback delegate;

    public DelegatingWindowCallback(Window.Callback delegate) {
        this.delegate = delegate;
    }

    public void onPanelClosed(int featureId, MenuModel menu) {
        delegate.onPanelClosed(featureId, menu);
    }

    public boolean onPreparePanel(int featureId, View view, MenuModel menu) {
        return delegate.onPreparePanel(featureId, view, menu);
    }

    public boolean onMenuOpened(int featureId, MenuModel menu) {
        return delegate.onMenuOpened(featureId, menu);
    }
}
