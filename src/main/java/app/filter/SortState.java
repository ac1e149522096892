package app.filter;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 14); built by app.textinput.SavedStateCreator. */
public class SortState extends AbsSavedState {
    public SortState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
