// Stand-in for Material's SideSheetBehavior: the state and geometry fields its sheet delegates read,
// plus the drag clamp and release decision built on the delegate.
package com.google.android.material.sidesheet;

import android.view.View;

import app.sidesheet.SideSheetDragCallback;
import sheet.EdgeDelegate;

public class SideSheetBehavior<V extends View> {
    public static final int EDGE_RIGHT = 0;
    public static final int EDGE_LEFT = 1;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    /** Delegate for the current edge. */
    public EdgeDelegate a_2;
    /** Current state. */
    public int r = STATE_HIDDEN;
    /** Hide friction. */
    public float u = 0.1f;
    /** Child (sheet) width. */
    public int v_3;
    /** Parent width. */
    public int w;
    /** Parent inner edge. */
    public int x;
    /** Inner margin. */
    public int y;

    public SideSheetBehavior() {
        setSheetEdge(EDGE_RIGHT);
    }

    public void setSheetEdge(int edge) {
        a_2 = new SideSheetDragCallback(this, edge == EDGE_LEFT ? 0 : 1);
    }

    /** Keeps a dragged sheet's left between the delegate's min and max positions. */
    public int clampViewPositionHorizontal(View child, int left) {
        return Math.max(a_2.getMinViewPosition(), Math.min(left, a_2.getMaxViewPosition()));
    }

    /** The state a released sheet settles to (STATE_EXPANDED or STATE_HIDDEN); also stored in r. */
    public int settleState(View released, float xVelocity, float yVelocity) {
        int target;
        if (a_2.isExpandingVelocity(xVelocity)) {
            target = STATE_EXPANDED;
        } else if (a_2.exceedsHideThreshold(released, xVelocity)) {
            target = a_2.isHorizontalFling(xVelocity, yVelocity) || a_2.isCloserToHidden(released)
                    ? STATE_HIDDEN : STATE_EXPANDED;
        } else if (xVelocity == 0f || !a_2.isHorizontalFling(xVelocity, yVelocity)) {
            int left = released.getLeft();
            target = Math.abs(left - a_2.getExpandedOffset()) < Math.abs(left - a_2.getHiddenOffset())
                    ? STATE_EXPANDED : STATE_HIDDEN;
        } else {
            target = STATE_HIDDEN;
        }
        r = target;
        return target;
    }

    /** The left position a sheet in state settles at. */
    public int getOuterEdgeForState(int state) {
        return state == STATE_EXPANDED ? a_2.getExpandedOffset() : a_2.getHiddenOffset();
    }
}
