package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;

/**
 * Error callback of pdfOpenerClass's PDF (kind 11): the unreadable private file is deleted, so the
 * next visit downloads it again, and the user is told.
 */
public final class PdfFileCallback implements OnErrorListener {
    public final int kind;
    public final pdfOpenerClass activity;
    public final String path;

    public PdfFileCallback(int kind, pdfOpenerClass activity, String path) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onError(Throwable t) {
        activity.deleteFile(path);
        activity.fileName = "";
        activity.pageSeekBar.setVisibility(View.GONE);
        activity.pageNumberText.setVisibility(View.GONE);
        Toast.makeText(activity, "Unable to open this pdf file. Please try again.", Toast.LENGTH_LONG).show();
    }
}
