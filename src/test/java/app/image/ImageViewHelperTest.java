/*
 * Robolectric tests for ImageViewHelper on one ImageView. They cover reading src, tint and tint
 * mode from XML attributes, and reapplying a stored tint when the image resource changes.
 */
package app.image;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;
import com.lanbelio.cguniversityunsolvedpapers.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewHelperTest {
    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    private final ImageViewHelper helper = new ImageViewHelper(view);

    @Test
    public void attributesSetImageTintAndMode() {
        helper.loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.srcCompat, "@drawable/ic_pdf")
                .addAttribute(R.attr.tint, "#ffff0000")
                .addAttribute(R.attr.tintMode, "src_atop").build(), 0);
        assertNotNull(view.getDrawable());
        assertEquals(0xffff0000, view.getImageTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.SRC_ATOP, view.getImageTintMode());
    }

    @Test
    public void setImageResourceAppliesStoredTint() {
        // Only the tint list is set; with no tint mode given, the filter below uses SRC_IN.
        TintInfo tint = new TintInfo();
        tint.tintList = ColorStateList.valueOf(0xff00ff00);
        tint.hasTintList = true;
        helper.tintInfo = tint;
        helper.setImageResource(R.drawable.ic_pdf);
        // The stored tint shows up as a PorterDuff color filter on the newly loaded drawable.
        PorterDuffColorFilter filter = (PorterDuffColorFilter) view.getDrawable().getColorFilter();
        assertEquals(0xff00ff00, filter.getColor());
        assertEquals(PorterDuff.Mode.SRC_IN, filter.getMode());
        // A resource id of 0 leaves the view with no drawable.
        helper.setImageResource(0);
        assertNull(view.getDrawable());
    }
}
