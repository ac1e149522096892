/*
 * WebChromeClient that copies each progress callback for syWebView's page into its webProgressBar.
 */
package university.syllabus;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanbelio.cguniversityunsolvedpapers.uniSyllabus.syWebView;

/** Shows the page's load progress in syWebView's webProgressBar, hidden at 100. */
public final class SyllabusChromeClient extends WebChromeClient {
    public final syWebView activity;

    public SyllabusChromeClient(syWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.webProgressBar.setProgress(newProgress);
        // Any value below 100 keeps the bar shown, so a page that stalls part-way leaves it
        // visible; at 100 the bar is set to GONE, which also frees its layout space.
        activity.webProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
