// Stand-in for Material Components' text-field EndCompoundLayout.
package app.textinput;

/** The views at a text field's end; holds the current end-icon delegate. */
public class EndIconLayout {
    public EndIconDelegate endIconDelegate = new EndIconDelegate();

    public EndIconDelegate getEndIconDelegate() {
        return endIconDelegate;
    }
}
