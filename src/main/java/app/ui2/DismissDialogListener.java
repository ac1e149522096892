package app.ui2;

import android.content.DialogInterface;

// This class is responsible for dismissing dialog
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Dismisses on any button, whatever its index.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
