/*
 * Hides the loading indicator of a PDF screen once the document has loaded. kind decides both how
 * host is cast and which indicator is hidden. The page count passed in is not used.
 */
package callback;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.lanbelio.cguniversityunsolvedpapers.uniStudyMaterial.studySubject.studySubjectOpener;
import com.lanbelio.cguniversityunsolvedpapers.uniSyllabus.syWebView;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.webUrlPdfOpener;

import app.loader.AdUrlTask;

/**
 * PDF load-complete listener. Kind 0: host is AdUrlTask for studySubjectOpener, hide its
 * progressBar. Kind 1: AdUrlTask for syWebView, hide webProgressBar. Other kinds (4): host is
 * webUrlPdfOpener, dismiss its loadingDialog.
 */
public final class PdfListener implements OnLoadCompleteListener {
    /**
     * Either an AdUrlTask whose target is the screen, or the webUrlPdfOpener itself; the cast in
     * loadComplete must match kind.
     */
    public final Object host;
    public final int kind;

    public PdfListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void loadComplete(int pages) {
        switch (kind) {
            case 0:
                ((studySubjectOpener) ((AdUrlTask) host).target).progressBar.setVisibility(View.GONE);
                break;
            case 1:
                ((syWebView) ((AdUrlTask) host).target).webProgressBar.setVisibility(View.GONE);
                break;
            default:
                // Every kind other than 0 and 1 lands here, so a host of the wrong type throws
                // ClassCastException.
                webUrlPdfOpener opener = (webUrlPdfOpener) host;
                // Dismisses only a dialog that exists and is still showing, so a missing or
                // already closed dialog is skipped.
                if (opener.loadingDialog != null && opener.loadingDialog.isShowing()) {
                    opener.loadingDialog.dismiss();
                }
        }
    }
}
