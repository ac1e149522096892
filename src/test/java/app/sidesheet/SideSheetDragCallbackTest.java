/*
 * Robolectric tests of SideSheetDragCallback geometry for a sheet on the right edge and on the
 * left edge, using a parent 1080 wide, a sheet 300 wide and an inner margin of 16. A third test
 * checks the saved state's parcel round trip.
 */
package app.sidesheet;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideSheetDragCallbackTest {
    private final SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
    private final View sheet = new View(RuntimeEnvironment.getApplication());

    private SideSheetDragCallback edge(int mode) {
        behavior.parentWidth = 1080;
        behavior.childWidth = 300;
        behavior.innerMargin = 16;
        return new SideSheetDragCallback(behavior, mode);
    }

    @Test
    public void rightSheetGeometryAndRelease() {
        SideSheetDragCallback right = edge(1);
        // On the right edge, the expanded left edge is 1080 − 300 − 16 = 764, and the hidden
        // offset is the parent width, 1080.
        assertEquals(764, right.getExpandedOffset());
        assertEquals(1080, right.getHiddenOffset());
        // 922 lies halfway between 1080 and 764: (1080 − 922) / 316 = 0.5.
        assertEquals(0.5f, right.calculateSlideOffset(922), 0f);
        assertTrue(right.isExpandingVelocity(-1f));
        sheet.layout(1000, 0, 1300, 100);
        // Measured by left edge, the sheet at 1000 counts as nearer hidden and the sheet at 800 as
        // nearer expanded.
        assertTrue(right.isCloserToHidden(sheet));
        sheet.layout(800, 0, 1100, 100);
        assertFalse(right.isCloserToHidden(sheet));
        // 784 is the sheet's left edge of 800 minus the margin of 16.
        assertEquals(784, right.getEdgeWithMargin(sheet));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(300, 100);
        right.updateEdgeMargin(params, 900, 0);
        // The margin is 1080 − 900 = 180; a left edge of 1200, past the parent, leaves it
        // unchanged.
        assertEquals(180, right.getEdgeMargin(params));
        right.updateEdgeMargin(params, 1200, 0);
        assertEquals(180, params.rightMargin);
    }

    @Test
    public void leftSheetGeometryIsMirroredAndClamped() {
        SideSheetDragCallback left = edge(0);
        // On the left edge, the sheet expands at the margin of 16, hides at −(300 + 16) = −316,
        // and may be dragged as far as −300.
        assertEquals(16, left.getExpandedOffset());
        assertEquals(-316, left.getHiddenOffset());
        assertEquals(-300, left.getMinViewPosition());
        assertTrue(left.isExpandingVelocity(1f));
        sheet.layout(-250, 0, 50, 100);
        assertTrue(left.isCloserToHidden(sheet));
        behavior.parentInnerEdge = -50;
        // A negative inner edge clamps the expanded offset to 0, so −158 is halfway to −316.
        assertEquals(0, left.getExpandedOffset());
        assertEquals(0.5f, left.calculateSlideOffset(-158), 0f);
    }

    @Test
    public void savedStateSurvivesParcel() {
        behavior.state = SideSheetBehavior.STATE_EXPANDED;
        Parcel parcel = Parcel.obtain();
        new SideSheetSavedState(android.view.AbsSavedState.EMPTY_STATE, behavior).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SideSheetSavedState back = SideSheetSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(SideSheetBehavior.STATE_EXPANDED, back.savedState);
    }
}
