package app.binding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 6); built by app.textinput.SavedStateCreator. */
public class ViewBindingState extends AbsSavedState {
    public ViewBindingState(Parcelable superState) {
        super(superState);
    }

    public ViewBindingState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
