/*
 * Final ViewBase subclass that adds no members.
 */
package app.ui;

import app.view.ViewBase;

public final class ViewStubA extends ViewBase {
}
