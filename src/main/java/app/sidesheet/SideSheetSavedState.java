/*
 * Carries a side sheet's state integer through a Parcel along with the superclass's saved state,
 * so the sheet can be restored after recreation. The sheet constructor captures the behavior's
 * current state, and the Parcel constructor rebuilds it in the same order that writeToParcel wrote
 * it.
 */
package app.sidesheet;

import app.textinput.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState {

    public final int savedState;


    public static final Parcelable.Creator<SideSheetSavedState> CREATOR =
            new SavedStateCreator(15);


    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior<?> sideSheetBehavior) {
        super(absSavedState);
        this.savedState = sideSheetBehavior.state;
    }


    public SideSheetSavedState(Parcel in, ClassLoader classLoader) {
        super(in, classLoader);
        // The superclass reads its data first, so the state int must follow, mirroring
        // writeToParcel.
        this.savedState = in.readInt();
    }


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after the superclass data so the Parcel constructor reads it back in the same
        // position.
        out.writeInt(savedState);
    }
}
