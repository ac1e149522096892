// Stand-in for AndroidX ImageViewCompat.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class ImageViewCompat {
    private ImageViewCompat() {}

    public static void setImageTintList(ImageView view, ColorStateList tintList) {
        // Direct call; AndroidX adds a workaround for tint refresh on API 21.
        view.setImageTintList(tintList);
    }

    public static void setImageTintMode(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }
}
