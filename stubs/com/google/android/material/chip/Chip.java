// Stand-in for Material Chip: a framework CheckBox (a CompoundButton, as the real Chip) with its text and selected state.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
