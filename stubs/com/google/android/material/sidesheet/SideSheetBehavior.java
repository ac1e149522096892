// Stand-in for Material's SideSheetBehavior: the state and geometry fields its sheet delegates read.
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
}
