package app.binding;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 6); built by app.textinput.SavedStateCreator. */
public class ViewBindingState extends AbsSavedState {
    public ViewBindingState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
