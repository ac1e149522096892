package app.bundle;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 7); built by app.textinput.SavedStateCreator. */
public class SavedStateBundle extends AbsSavedState {
    public SavedStateBundle(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
