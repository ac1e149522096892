package app.extra;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 8); built by app.textinput.SavedStateCreator. */
public class ExtraState extends AbsSavedState {
    public ExtraState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
