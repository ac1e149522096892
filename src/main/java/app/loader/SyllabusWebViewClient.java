/*
 * Toggles syWebView's progress bar around page loads: it is shown when a page starts and hidden
 * when that page finishes.
 */
package app.loader;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbelio.cguniversityunsolvedpapers.uniSyllabus.syWebView;

/** Keeps syWebView's links inside its WebView; webProgressBar shows while a page loads. */
public final class SyllabusWebViewClient extends WebViewClient {
    public final syWebView activity;
    public final int kind;

    public SyllabusWebViewClient(syWebView activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each new navigation, including a tapped link, shows the bar again even if an earlier
        // load had hidden it.
        activity.webProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hidden on finish, so the bar is visible only between a page's start and finish
        // callbacks.
        activity.webProgressBar.setVisibility(View.GONE);
    }
}
