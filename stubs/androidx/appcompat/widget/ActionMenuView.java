// Stand-in for AndroidX AppCompat ActionMenuView: the framework one plus the R8-named listener fields ActionDispatcher reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionMenuView extends android.widget.ActionMenuView {
    public app.image.MenuItemListener K;
    public menus.MenuCallback F;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
