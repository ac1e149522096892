package app.progress;

import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;

/**
 * Runs on the UI thread for each downloaded chunk of a paper (kind 2): the seek bar and the page
 * label show the percentage until the PDF is loaded.
 */
public final class ProgressRunnable implements Runnable {
    public final pdfOpenerClass activity;
    public final int percent;
    public final int kind;

    public ProgressRunnable(pdfOpenerClass activity, int percent, int kind) {
        this.activity = activity;
        this.percent = percent;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.pageSeekBar.setMax(100);
        activity.pageSeekBar.setProgress(percent);
        activity.pageNumberText.setText("Downloading " + percent + "%");
    }
}
