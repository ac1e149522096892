package app.menu;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 12); built by app.textinput.SavedStateCreator. */
public class ListState extends AbsSavedState {
    public ListState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
