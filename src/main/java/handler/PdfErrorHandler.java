/*
 * onError chooses the progress widget to stop by checking the activity's runtime type, hides it,
 * and then shows the toast. An activity of any other type gets only the toast.
 */
package handler;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.lanbelio.cguniversityunsolvedpapers.uniStudyMaterial.studySubject.studySubjectOpener;
import com.lanbelio.cguniversityunsolvedpapers.uniSyllabus.syWebView;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.webUrlPdfOpener;

/**
 * PDF error listener of the three web-PDF screens: stops the screen's progress indicator and
 * shows "Failed to load PDF".
 */
public final class PdfErrorHandler implements OnErrorListener {
    public final Activity activity;

    public PdfErrorHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        if (activity instanceof studySubjectOpener) {
            ((studySubjectOpener) activity).progressBar.setVisibility(View.GONE);
        } else if (activity instanceof syWebView) {
            ((syWebView) activity).webProgressBar.setVisibility(View.GONE);
        } else if (activity instanceof webUrlPdfOpener) {
            webUrlPdfOpener opener = (webUrlPdfOpener) activity;
            // The dialog is dismissed only if it exists and is still showing, the same guard
            // webUrlPdfOpener.onDestroy uses.
            if (opener.loadingDialog != null && opener.loadingDialog.isShowing()) {
                opener.loadingDialog.dismiss();
            }
        }
        // The toast shows for every activity type, including ones with no matching branch.
        Toast.makeText(activity, "Failed to load PDF", Toast.LENGTH_SHORT).show();
    }
}
