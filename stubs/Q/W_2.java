// Stand-in for AndroidX ViewCompat (R8 name Q.W_2): static state map a, and l = saveAttributeDataForStyleable.
package Q;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class W_2 {
    public static final WeakHashMap a = new WeakHashMap();

    public static void l(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
    }
}
