// Stand-in for Material's SheetDelegate (geometry of one sheet edge), under the project's names.
package sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class EdgeDelegate {
    public abstract int getSheetEdge();

    public abstract boolean isExpandingVelocity(float velocity);

    public abstract boolean isCloserToHidden(View view);

    public abstract boolean isHorizontalFling(float velocityX, float velocityY);

    public abstract boolean exceedsHideThreshold(View view, float velocity);

    public abstract void setEdgeMargin(ViewGroup.MarginLayoutParams params, int margin);

    public abstract void updateEdgeMargin(ViewGroup.MarginLayoutParams params, int position, int margin);

    public abstract int getEdgeMargin(ViewGroup.MarginLayoutParams params);

    public abstract float calculateSlideOffset(int position);

    public abstract int getSheetMargin(ViewGroup.MarginLayoutParams params);

    public abstract int getExpandedOffset();

    public abstract int getHiddenOffset();

    public abstract int getMaxViewPosition();

    public abstract int getMinViewPosition();

    public abstract int getEdgeWithMargin(View view);

    public abstract int getParentEdge(CoordinatorLayout coordinatorLayout);
}
