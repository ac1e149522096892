package app.image;

import android.content.Context;
import android.widget.TextView;

/** The helper text under a text field; it labels the field's edit text for accessibility. */
public class LabelView extends TextView {
    public LabelView(Context context) {
        super(context);
    }
}
