// Stand-in for AppCompat's DrawableUtils tint helpers.
package app.image;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Drawable tint helpers (AppCompat DrawableUtils). */
public final class TintHelper {
    private TintHelper() {}

    /** Older platforms needed drawables prepared before tinting; current ones need nothing. */
    public static void prepareForTint(Drawable drawable) {
    }

    /** Maps the tintMode attribute value to its blend mode, or returns defaultMode. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return defaultMode;
        }
    }
}
