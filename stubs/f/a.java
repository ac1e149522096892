// Stand-in for AppCompat's R.styleable (R8 name f.a): f = AppCompatImageView {android:src, srcCompat, tint, tintMode}.
package f;

import com.lanbelio.cguniversityunsolvedpapers.R;

public final class a {
    private a() {}

    public static final int[] f = {android.R.attr.src, R.attr.srcCompat, R.attr.tint, R.attr.tintMode};
}
