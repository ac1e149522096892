/*
 * Saved view state for a text input layout that holds its error text and whether the end icon was
 * checked, written after the superclass state and read back in the same order.
 */
package app.textinput;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class TextInputSavedState extends androidx.customview.view.AbsSavedState {
  public CharSequence error;
  public boolean endIconChecked;

  public static final Parcelable.Creator<TextInputSavedState> CREATOR = new SavedStateCreator(0);

  public TextInputSavedState(Parcel superState, ClassLoader loader) {
      super(superState, loader);
      // Read in the order writeToParcel writes: error in the TextUtils char-sequence format, then
      // the checked flag as 1 or 0.
      error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(superState);
      endIconChecked = superState.readInt() == 1;
  }

  /**
   * Used when saving; error stays null and endIconChecked stays false until the caller sets them.
   */
  public TextInputSavedState(Parcelable superState) {
      super(superState);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      TextUtils.writeToParcel(error, dest, flags);
      dest.writeInt(endIconChecked ? 1 : 0);
  }

  @Override
  public final String toString() {
      return "TextInputLayout.SavedState{"
              + Integer.toHexString(System.identityHashCode(this))
              + " error="
              + error
              + "}";
  }
}
