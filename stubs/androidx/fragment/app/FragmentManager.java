// Stand-in for AndroidX FragmentManager: attaches fragments to the activity, creates their views
// and passes the activity's resume/pause/destroy on to them.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity host;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    boolean resumed;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Attaches the fragment (once) and returns its view, created with onCreateView/onViewCreated. */
    public View attach(Fragment fragment, ViewGroup container) {
        if (fragment.host == null) {
            fragment.host = host;
            fragments.add(fragment);
        }
        if (fragment.view == null) {
            fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
            if (fragment.view != null) {
                fragment.onViewCreated(fragment.view, null);
            }
        }
        if (resumed && !fragment.resumed) {
            fragment.resumed = true;
            fragment.onResume();
        }
        return fragment.view;
    }

    void dispatchResume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (!fragment.resumed) {
                fragment.resumed = true;
                fragment.onResume();
            }
        }
    }

    void dispatchPause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.resumed) {
                fragment.resumed = false;
                fragment.onPause();
            }
        }
    }

    /**
     * Only onDestroyView runs and the view is dropped, and the fragments stay in the list; the
     * library FragmentManager also takes destroyed fragments through onDestroy and onDetach.
     */
    void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.view != null) {
                fragment.onDestroyView();
                fragment.view = null;
            }
        }
    }
}
