// Stand-in for Material TextInputLayout: a vertical LinearLayout around one EditText child (getEditText) with an error
// line under it (setError). The public fields are the parts TextInputAccessibilityDelegate reads.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.textinput.EndIconLayout;
import app.textinput.LabelHolder;
import app.textinput.TextInputIndicators;

public class TextInputLayout extends LinearLayout {
    /** Whether the hint is shown collapsed-as-hint (true while the field is empty). */
    public boolean hintExpanded = true;
    public final TextInputIndicators startLayout;
    public final LabelHolder indicatorViewController = new LabelHolder();
    public final EndIconLayout endLayout = new EndIconLayout();
    private EditText editText;
    private CharSequence hint;
    private final TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        startLayout = new TextInputIndicators(context);
        if (attrs != null) {
            int hintRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", 0);
            hint = hintRes != 0 ? context.getText(hintRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint");
        }
        errorView = new TextView(context);
        errorView.setTextColor(0xFFB00020);
        errorView.setVisibility(GONE);
        super.addView(errorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText becomes a plain child here; Material throws IllegalArgumentException
        // for it.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            // The layout's hint is copied onto the field, and a field's own hint stays put;
            // Material instead moves the field's hint to the layout and clears it on the field.
            if (hint != null && editText.getHint() == null) {
                editText.setHint(hint);
            }
            // The field goes above the error line.
            index = indexOfChild(errorView);
        }
        super.addView(child, index, params);
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setError(CharSequence error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    public CharSequence getError() {
        return errorView.getVisibility() == VISIBLE ? errorView.getText() : null;
    }

    public CharSequence getPlaceholderText() {
        return null;
    }

    public int getCounterMaxLength() {
        return -1;
    }

    public CharSequence getCounterOverflowDescription() {
        return null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (editText != null) {
            editText.setEnabled(enabled);
        }
    }
}
