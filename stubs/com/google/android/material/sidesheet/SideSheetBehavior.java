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
    public EdgeDelegate sheetDelegate;
    public int state = STATE_HIDDEN;
    public float hideFriction = 0.1f;
    /** The sheet's width. */
    public int childWidth;
    public int parentWidth;
    public int parentInnerEdge;
    public int innerMargin;

    public SideSheetBehavior() {
        setSheetEdge(EDGE_RIGHT);
    }

    public void setSheetEdge(int edge) {
        sheetDelegate = new SideSheetDragCallback(this, edge == EDGE_LEFT ? 0 : 1);
    }
}
