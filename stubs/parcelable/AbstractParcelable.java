// Stand-in for Play services AbstractSafeParcelable (renamed parcelable.AbstractParcelable; parcelbase.SafeParcel is the same class).
package parcelable;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
