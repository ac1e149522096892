/*
 * Mirrors the seek bar's position into pageNumberText; touch start and stop do nothing.
 */
package app.pdfviewer;

import android.widget.SeekBar;

import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;

public final class PdfOpenerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final pdfOpenerClass activity;

    public PdfOpenerSeekListener(pdfOpenerClass activity) {
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows the raw progress value whether the change came from the user or from code.
        activity.pageNumberText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
