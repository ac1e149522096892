package app.parcel;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 1); built by app.textinput.SavedStateCreator. */
public class ParcelableState extends AbsSavedState {
    public ParcelableState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
