/*
 * Robolectric tests for the text input layout's helpers: the accessibility delegate that fills in
 * a node for the inner EditText, and the saved state that holds the error and the end icon flag.
 */
package app.textinput;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Parcel;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import androidx.customview.view.AbsSavedState;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextInputTest {

    @Test
    public void accessibilityNodeCarriesTextHintAndError() {
        Application app = RuntimeEnvironment.getApplication();
        // The hint comes from the android:hint attribute, not from a setter.
        TextInputLayout layout = new TextInputLayout(app,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Amount").build());
        EditText edit = new EditText(app);
        layout.addView(edit);
        TextInputAccessibilityDelegate delegate = new TextInputAccessibilityDelegate(layout);

        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // With empty text, the node reports the hint both as its text and as hint text, marks the
        // hint as showing, and has no error.
        delegate.onInitializeAccessibilityNodeInfo(edit, new androidx.core.view.accessibility.AccessibilityNodeInfoCompat(node));
        assertEquals("Amount", node.getText().toString());
        assertEquals("Amount", node.getHintText().toString());
        assertTrue(node.isShowingHintText());
        assertNull(node.getError());

        // Once there is text and an error, the node carries the typed text, no longer shows the
        // hint, and exposes the layout's error.
        edit.setText("42");
        layout.setError("Too big");
        node = AccessibilityNodeInfo.obtain();
        delegate.onInitializeAccessibilityNodeInfo(edit, new androidx.core.view.accessibility.AccessibilityNodeInfoCompat(node));
        assertEquals("42", node.getText().toString());
        assertFalse(node.isShowingHintText());
        assertEquals("Too big", node.getError().toString());
    }

    @Test
    public void savedStateSurvivesParcel() {
        // Only error and endIconChecked are set, and the parent is the empty state, so just these
        // two fields have to survive the parcel.
        TextInputSavedState state = new TextInputSavedState(AbsSavedState.EMPTY_STATE);
        state.error = "Required";
        state.endIconChecked = true;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TextInputSavedState back = TextInputSavedState.CREATOR.createFromParcel(parcel);
        assertEquals("Required", back.error.toString());
        assertTrue(back.endIconChecked);
    }
}
