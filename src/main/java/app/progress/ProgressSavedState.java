package app.progress;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * A pager's saved state (creator kind 3): the recycler view id, the current item and the
 * adapter's own state, written after the super state in that order.
 */
public class ProgressSavedState extends AbsSavedState {
    public int id;
    public int index;
    public Parcelable nestedState;

    public ProgressSavedState(Parcelable superState) {
        super(superState);
    }

    /** Reads only the super state; the caller reads the fields. */
    public ProgressSavedState(Parcel source) {
        super(source);
    }

    public ProgressSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        id = source.readInt();
        index = source.readInt();
        nestedState = source.readParcelable(loader);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(id);
        out.writeInt(index);
        out.writeParcelable(nestedState, flags);
    }
}
