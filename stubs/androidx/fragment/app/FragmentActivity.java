// Stand-in for AndroidX FragmentActivity: a ComponentActivity with a FragmentManager (FragmentManager) that follows its lifecycle.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

/**
 * Fragments get only resume, pause, destroy; AndroidX also dispatches start and stop.
 */
public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragmentManager.dispatchPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentManager.dispatchDestroy();
    }
}
