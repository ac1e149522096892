/*
 * Writes an ExtendableSavedState holding two named Bundles into a Parcel and reads it back through
 * CREATOR, checking the count, the keys and each Bundle's contents.
 */
package saved.state;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import androidx.customview.view.AbsSavedState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void statesSurviveParcelAsTheSameClass() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle first = new Bundle();
        first.putInt("checked", 2);
        Bundle second = new Bundle();
        second.putString("text", "hi");
        state.states.put("fab", first);
        state.states.put("chip", second);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The write left the position at the end, so it is reset to 0; otherwise createFromParcel
        // would read nothing.
        parcel.setDataPosition(0);
        ExtendableSavedState back = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(2, back.states.size);
        assertEquals("fab", back.states.keyAt(0));
        assertEquals(2, ((Bundle) back.states.valueAt(0)).getInt("checked"));
        assertEquals("hi", ((Bundle) back.states.get("chip")).getString("text"));
        // newArray must return an array typed as ExtendableSavedState, not a plain Object array.
        assertEquals(ExtendableSavedState[].class, ExtendableSavedState.CREATOR.newArray(1).getClass());
    }
}
