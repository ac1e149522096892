/*
 * Animates a side sheet's edge margin from startMargin toward zero on each animator frame, writing
 * the value through the behavior's sheet delegate and asking the view to lay out again.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import anim.Interpolation;

import sheet.EdgeDelegate;

public final class MarginAnimationListener
        implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior<?> behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public MarginAnimationListener(
            SideSheetBehavior<?> behavior,
            ViewGroup.MarginLayoutParams params,
            int startMargin,
            View view) {

        this.behavior = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(
            ValueAnimator animation) {

        // The delegate decides whether the left or the right margin is written, matching the
        // sheet's edge.
        EdgeDelegate callback = behavior.sheetDelegate;

        float fraction = animation.getAnimatedFraction();

        // With linear interpolation, fraction 0.25 and startMargin 40 give 30, reaching 0 at the
        // end of the animation.
        int endMargin = Interpolation.lerp(fraction, startMargin, 0);

        callback.setEdgeMargin(params, endMargin);
        // Changing layout params alone does not move the view; requestLayout makes the new margin
        // take effect.
        view.requestLayout();
    }
}
