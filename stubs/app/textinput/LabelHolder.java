// Stand-in for Material Components' text-field IndicatorViewController (helper text).
package app.textinput;

import app.image.LabelView;

/** Holds a text field's helper text view; null while no helper text is shown. */
public class LabelHolder {
    public LabelView labelTextView;
}
