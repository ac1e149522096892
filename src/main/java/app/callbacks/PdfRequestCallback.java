/*
 * Handles the PDF viewer's load-complete callback. It sizes the page seek bar to the document and
 * shows the page controls, starting on page 1. The uploader row is shown only when an uploader
 * name was passed in.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;
import com.squareup.picasso.Picasso;

/**
 * Load callback of pdfOpenerClass's PDF (kind 6): the seek bar and page label get the page count,
 * and the uploader row shows the uploader's name and picture.
 */
public final class PdfRequestCallback implements OnLoadCompleteListener {
    public final pdfOpenerClass activity;
    public final String uploaderName;
    public final String userPic;
    public final int kind;

    public PdfRequestCallback(pdfOpenerClass activity, String uploaderName, String userPic, int kind) {
        this.activity = activity;
        this.uploaderName = uploaderName;
        this.userPic = userPic;
        this.kind = kind;
    }

    @Override
    public final void loadComplete(int pageCount) {
        // The seek bar's maximum equals the page count and the bar starts at 1. For a 12-page file
        // the bar spans up to 12 and the label reads 1.
        activity.pageSeekBar.setMax(pageCount);
        activity.pageSeekBar.setProgress(1);
        activity.pageNumberText.setText(String.valueOf(1));
        activity.pageSeekBar.setVisibility(View.VISIBLE);
        activity.pageNumberText.setVisibility(View.VISIBLE);
        // Without a name the row stays hidden, so a picture URL given without a name is never
        // loaded.
        if (!TextUtils.isEmpty(uploaderName)) {
            activity.titleText.setText(uploaderName);
            if (!TextUtils.isEmpty(userPic)) {
                Picasso.with(activity).load(userPic).into(activity.actionImageView);
            }
            activity.actionLayout.setVisibility(View.VISIBLE);
        }
    }
}
