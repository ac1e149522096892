package app.menu;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 11); built by app.textinput.SavedStateCreator. */
public class MenuState extends AbsSavedState {
    public MenuState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
