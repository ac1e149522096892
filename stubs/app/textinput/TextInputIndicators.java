// Stand-in for Material Components' text-field StartCompoundLayout.
package app.textinput;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views at a text field's start: the prefix label and the leading icon (both hidden until set). */
public class TextInputIndicators {
    public final View labelView;
    public final View leadingView;

    public TextInputIndicators(Context context) {
        labelView = new TextView(context);
        labelView.setVisibility(View.GONE);
        leadingView = new ImageView(context);
        leadingView.setVisibility(View.GONE);
    }
}
