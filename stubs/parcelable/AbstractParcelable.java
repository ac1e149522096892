// Stand-in for Play services AbstractSafeParcelable (renamed parcelable.AbstractParcelable).
package parcelable;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
