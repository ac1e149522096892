// Stand-in for AndroidX ImageViewCompat (R8 name W.f_2): c = setImageTintList, d = setImageTintMode.
package W;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class f_2 {
    private f_2() {}

    public static void c(ImageView view, ColorStateList tintList) {
        view.setImageTintList(tintList);
    }

    public static void d(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }
}
