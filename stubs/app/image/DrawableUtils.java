// Stand-in for AppCompat's tint application (ResourceManagerInternal.tintDrawable).
package app.image;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/** Applies a TintInfo to a drawable for the view's current drawable state. */
public final class DrawableUtils {
    private DrawableUtils() {}

    public static void applyTintList(Drawable drawable, TintInfo tint, int[] state) {
        // This skips AppCompat's mutate() check before tinting.
        if (tint.hasTintList || tint.hasTintMode) {
            PorterDuff.Mode mode = tint.hasTintMode && tint.tintMode != null ? tint.tintMode : PorterDuff.Mode.SRC_IN;
            if (tint.hasTintList && tint.tintList != null) {
                int color = tint.tintList.getColorForState(state, tint.tintList.getDefaultColor());
                drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
            } else {
                drawable.clearColorFilter();
            }
        } else {
            drawable.clearColorFilter();
        }
        // AppCompat invalidates only on API 23 and below.
        drawable.invalidateSelf();
    }
}
