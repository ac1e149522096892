// Stand-in for AppCompat's TintTypedArray (R8 name i2.u_2): t = obtainStyledAttributes, b = the wrapped
// TypedArray, i = getColorStateList, u = recycle.
package i2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class u_2 {
    public final Context a;
    public final TypedArray b;

    public u_2(Context context, TypedArray array) {
        this.a = context;
        this.b = array;
    }

    public static u_2 t(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new u_2(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public ColorStateList i(int index) {
        if (b.hasValue(index)) {
            int resourceId = b.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = a.getColorStateList(resourceId);
                if (value != null) return value;
            }
        }
        return b.getColorStateList(index);
    }

    public void u() {
        b.recycle();
    }
}
