// Stand-in for AndroidX AppCompat ActionMenuView: the framework one plus the listener fields ActionDispatcher reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionMenuView extends android.widget.ActionMenuView {
    public app.image.MenuItemListener onMenuItemClickListener;
    public menus.MenuCallback menuBuilderCallback;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
