/*
 * Serves three buttons of the year screen, chosen by action: 0 closes the upload dialog and clears
 * the name and selected-file text, 1 opens a PDF picker, and any other value opens the upload
 * dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;

public final class YearClickListener implements View.OnClickListener {
    public final int action;
    public final yearActivity activity;

    public YearClickListener(yearActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:  // Close dialog and clear its inputs
                this.activity.uploadDialog.dismiss();
                this.activity.nameInput.getEditableText().clear();
                this.activity.selectedFileText.setText("");
                break;

            case 1:  // Choose PDF Button
                // The picker's result comes back through the activity's pdfPickerLauncher, not
                // through this listener.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                this.activity.pdfPickerLauncher.launch(intent);
                break;

            default:   // Show upload dialog
                this.activity.uploadDialog.show();
                break;
        }
    }
}
