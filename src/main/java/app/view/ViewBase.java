package app.view;

/** Common base of the app.ui view stubs; it carries no state or behaviour of its own. */
public class ViewBase {
}
