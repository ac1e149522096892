package app.loader;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 2); built by app.textinput.SavedStateCreator. */
public class ClassLoaderState extends AbsSavedState {
    public ClassLoaderState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
