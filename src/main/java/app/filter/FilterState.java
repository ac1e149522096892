package app.filter;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 13); built by app.textinput.SavedStateCreator. */
public class FilterState extends AbsSavedState {
    public FilterState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
