// Stand-in for AndroidX Fragment.SavedState (R8 name A_2): a fragment's state as a Bundle.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class A_2 implements Parcelable {
    public final Bundle state;

    public A_2(Bundle state) {
        this.state = state;
    }

    public A_2(Parcel in, ClassLoader loader) {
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
