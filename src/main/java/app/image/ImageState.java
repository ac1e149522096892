package app.image;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 10); built by app.textinput.SavedStateCreator. */
public class ImageState extends AbsSavedState {
    public ImageState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
