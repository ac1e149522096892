// Stand-in for AndroidX Fragment: a view-owning piece of a FragmentActivity; the FragmentManager stand-in (FragmentManager)
// creates its view and forwards the host's resume/pause/destroy.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    View view;
    boolean resumed;

    /**
     * Always null here; the library Fragment inflates the layout id given to its constructor when
     * there is one.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** A fragment's state as a Bundle. */
    public static class SavedState implements Parcelable {
        public final Bundle state;

        public SavedState(Bundle state) {
            this.state = state;
        }

        public SavedState(Parcel in, ClassLoader loader) {
            state = in.readBundle(loader);
            if (loader != null && state != null) {
                state.setClassLoader(loader);
            }
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeBundle(state);
        }
    }
}
