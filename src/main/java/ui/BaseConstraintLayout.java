/*
 * Abstract ConstraintLayout base that adds ScrollingParent. Its only constructor passes a null
 * context and null attributes to ConstraintLayout.
 */
package ui;

import view.ScrollingParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ScrollingParent {
    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
    }

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
