// Stand-in for AppCompat's AppCompatResources (R8 name J2.h): o = getDrawable.
package J2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class h {
    private h() {}

    public static Drawable o(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
