package app.pager;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state that adds nothing to its super state (creator kind 9); built by app.textinput.SavedStateCreator. */
public class PagerState extends AbsSavedState {
    public PagerState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
