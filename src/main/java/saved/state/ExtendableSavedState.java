/*
 * Saved view state that carries a map of string keys to Bundles alongside its parent's state and
 * round-trips it through a Parcel. writeToParcel and the parcel constructor must keep the same
 * order: the superclass state, then the count, the key array and the typed Bundle array.
 */
package saved.state;

import app.textinput.SavedStateCreator;

import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.IndexedArrayMap;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator(16);

    /**
     * Fresh state starts with an empty map; entries are added to states by its users.
     */
    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new IndexedArrayMap(0);
    }

    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ExtendableSavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.states);
        sb.append("}");
        return sb.toString();
    }

    // Writes the state count, then the keys and the bundles as parallel arrays.
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        final IndexedArrayMap states = this.states;
        // The count is written first so the reader can size both arrays before reading them.
        final int count = states.size;
        parcel.writeInt(count);
        final String[] keys = new String[count];
        final Bundle[] bundles = new Bundle[count];
        for (int i = 0; i < count; ++i) {
            // Keys must be Strings and values Bundles, or these casts throw; index i pairs each
            // key with its bundle.
            keys[i] = (String) states.keyAt(i);
            bundles[i] = (Bundle) states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
    public final IndexedArrayMap states;
    public ExtendableSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        // Arrays are sized from the count just read so their lengths match what writeToParcel
        // wrote; with a count of 0 the map is simply empty.
        final int count = parcel.readInt();
        final String[] keys = new String[count];
        parcel.readStringArray(keys);
        final Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        // The map is presized to count; a duplicate key would let the later bundle replace the
        // earlier one.
        this.states = new IndexedArrayMap(count);
        for (int i = 0; i < count; ++i) {
            this.states.put(keys[i], bundles[i]);
        }
    }
}
