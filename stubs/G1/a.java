// Stand-in for barteksc AndroidPdfViewer DefaultScrollHandle (R8-renamed G1.a): an empty handle view.
package G1;

import android.content.Context;
import android.widget.RelativeLayout;

public class a extends RelativeLayout {
    public a(Context context) {
        super(context);
    }
}
