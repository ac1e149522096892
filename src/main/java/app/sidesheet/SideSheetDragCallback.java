/*
 * Supplies the edge-specific geometry for a side sheet: mode 0 describes a sheet on the left edge
 * and any other mode a sheet on the right edge. Each method switches on mode and computes offsets,
 * margins, drag bounds and fling or hide thresholds from the behavior's parentWidth, childWidth,
 * innerMargin, parentInnerEdge and hideFriction, so those fields must already hold laid-out values
 * when it is called. The hidden and expanded offsets bracket the drag range, and
 * calculateSlideOffset maps a position between them onto a fraction from 0 at hidden to 1 at
 * expanded.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import sheet.EdgeDelegate;

public final class SideSheetDragCallback extends EdgeDelegate {


    /**
     * 0 selects the left-edge geometry; every other value selects the right-edge geometry.
     */
    public final int mode;

    public final SideSheetBehavior behavior;


    public SideSheetDragCallback(SideSheetBehavior behavior, int mode) {
        super();
        this.mode = mode;
        this.behavior = behavior;
    }


    @Override
    public final int getSheetEdge() {
        switch (mode) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }


    @Override
    public final boolean isExpandingVelocity(float velocity) {
        switch (mode) {
            case 0:
                // A left sheet opens as it moves right, so positive velocity counts as expanding;
                // a right sheet opens leftward, so negative velocity counts.
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    @Override
    public final boolean isCloserToHidden(View view) {
        switch (mode) {
            case 0:
                // With parentInnerEdge 0, innerMargin 16 and childWidth 300, expanded is 16 and
                // hidden is -316, so the threshold is 166 and a right edge at 150 counts as closer
                // to hidden.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                // The sheet is closer to hidden when its left edge passes the threshold. With an
                // expanded offset of 700 and behavior.parentWidth of 1080, the threshold is 890.
                return view.getLeft() > (getExpandedOffset() + behavior.parentWidth) / 2;
        }
    }

    @Override
    public final boolean isHorizontalFling(float velocityX, float velocityY) {
        switch (mode) {
            case 0:
                // Both modes share one rule: the fling is horizontal only when horizontal speed
                // beats vertical speed and exceeds 500, so 800 against 300 passes and 400 does
                // not.
                if (Math.abs(velocityX) <= Math.abs(velocityY) || Math.abs(velocityX) <= 500) {
                    return false;
                }
                break;
            default:
                if (Math.abs(velocityX) <= Math.abs(velocityY) || Math.abs(velocityX) <= 500) {
                    return false;
                }
        }
        return true;
    }


    @Override
    public final boolean exceedsHideThreshold(View view, float velocity) {
        switch (mode) {
            case 0:
                float left = view.getLeft();
                // The view's edge is projected forward by velocity times hideFriction; for example
                // left 0, velocity -1000 and hideFriction 0.1 give 100, which exceeds 0.5.
                float leftAbs = Math.abs((velocity * behavior.hideFriction) + left);
                return leftAbs > 0.5f;
            default:
                float right = view.getRight();
                float rightAbs = Math.abs((velocity * behavior.hideFriction) + right);
                return rightAbs > 0.5f;
        }
    }

    @Override
    public final void setEdgeMargin(ViewGroup.MarginLayoutParams params, int margin) {
        switch (mode) {
            case 0:
                // Only the margin on the sheet's own edge is written; the opposite margin is left
                // as it was.
                params.leftMargin = margin;
                return;
            default:
                params.rightMargin = margin;
        }
    }

    @Override
    public final void updateEdgeMargin(ViewGroup.MarginLayoutParams params, int position, int margin) {
        switch (mode) {
            case 0:
                // Positions beyond behavior.parentWidth leave the margin unchanged in both modes.
                if (position <= behavior.parentWidth) {
                    // The left sheet takes the margin value as given, while the right sheet
                    // instead derives its margin from the distance between position and
                    // parentWidth.
                    params.leftMargin = margin;
                    return;
                }
                return;
            default:
                if (position <= behavior.parentWidth) {
                    // With behavior.parentWidth 1080 and position 900, the right margin becomes
                    // 180.
                    params.rightMargin = behavior.parentWidth - position;
                }
        }
    }

    @Override
    public final int getEdgeMargin(ViewGroup.MarginLayoutParams params) {
        switch (mode) {
            case 0:
                // Returns the same field as getSheetMargin for each mode.
                return params.leftMargin;
            default:
                return params.rightMargin;
        }
    }


    @Override
    public final float calculateSlideOffset(int position) {
        switch (mode) {
            case 0:
                float expandedOffset = getHiddenOffset();
                // The fraction is (position - hidden) / (expanded - hidden); with hidden -316 and
                // expanded 16, position -150 gives 166 / 332 = 0.5, and equal offsets would make
                // this float division give infinity or NaN instead of throwing.
                return (position - expandedOffset) / (getExpandedOffset() - expandedOffset);
            default:
                float expandedOffset2 = behavior.parentWidth;
                // With behavior.parentWidth 1080 and an expanded offset of 700, position 890 gives
                // 190 / 380 = 0.5.
                return (expandedOffset2 - position) / (expandedOffset2 - getExpandedOffset());
        }
    }


    @Override
    public final int getSheetMargin(ViewGroup.MarginLayoutParams params) {
        switch (mode) {
            case 0:
                return params.leftMargin;
            default:
                return params.rightMargin;
        }
    }


    @Override
    public final int getExpandedOffset() {
        switch (mode) {
            case 0:
                int expandedOffset = behavior.parentInnerEdge;
                // The result is clamped at 0; parentInnerEdge 0 with innerMargin 16 gives 16.
                return Math.max(0, expandedOffset + behavior.innerMargin);
            default:
                // With behavior.parentWidth 1080, childWidth 300 and innerMargin 16, the offset is
                // 764.
                return Math.max(0, behavior.parentWidth - behavior.childWidth - behavior.innerMargin);
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (mode) {
            case 0:
                int expandedOffset = behavior.childWidth;
                // With childWidth 300 and innerMargin 16, the hidden offset is -316, fully off the
                // left side.
                return (-expandedOffset) - behavior.innerMargin;
            default:
                // A right sheet is hidden when its left edge sits at the parent's right edge.
                return behavior.parentWidth;
        }
    }

    @Override
    public final int getMaxViewPosition() {
        switch (mode) {
            case 0:
                // For a left sheet the drag range runs from -childWidth to innerMargin; for a
                // right sheet it runs from the expanded offset to parentWidth.
                return behavior.innerMargin;
            default:
                return behavior.parentWidth;
        }
    }

    @Override
    public final int getMinViewPosition() {
        switch (mode) {
            case 0:
                return -behavior.childWidth;
            default:
                return getExpandedOffset();
        }
    }

    @Override
    public final int getEdgeWithMargin(View view) {
        switch (mode) {
            case 0:
                // Measures the sheet's content-facing edge plus the inner margin, outward for a
                // left sheet and inward for a right sheet.
                return view.getRight() + behavior.innerMargin;
            default:
                return view.getLeft() - behavior.innerMargin;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (mode) {
            case 0:
                // Returns the parent's edge on the same side as the sheet.
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }
}
