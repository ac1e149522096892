package app.textinput;

import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;

/**
 * Runs on the UI thread when a paper download fails (kind 25): hides the download progress and
 * tells the user.
 */
public final class ErrorToastRunnable implements Runnable {
    public final pdfOpenerClass activity;
    public final int kind;

    public ErrorToastRunnable(pdfOpenerClass activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.pageSeekBar.setVisibility(android.view.View.GONE);
        activity.pageNumberText.setVisibility(android.view.View.GONE);
        Toast.makeText(activity, "Unable to download the pdf file. Please check your connection and try again.", Toast.LENGTH_LONG).show();
    }
}
