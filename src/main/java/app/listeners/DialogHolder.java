/*
 * Pairs a ProgressDialog with an int kind, both final and set only by the constructor.
 */
package app.listeners;

import android.app.ProgressDialog;

public final class DialogHolder {

    public final int kind;

    public final ProgressDialog dig;

    public DialogHolder(ProgressDialog dialog, int kind) {
        this.kind = kind;
        this.dig = dialog;
    }
}
