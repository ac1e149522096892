/*
 * Runs one of three background jobs on Android's AsyncTask, chosen by an integer type fixed at
 * construction: building an ad page URL and loading it into a WebView, or downloading a PDF and
 * handing the stream to a PDF viewer on one of two screens. Each callback switches on the same
 * type and casts the shared target to the object that type expects, so type and target must match.
 * onPreExecute shows a progress bar on the UI thread, doInBackground fetches off the UI thread and
 * returns a URL string or a stream, and onPostExecute consumes that result back on the UI thread.
 */
package app.loader;

import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import com.lanbelio.cguniversityunsolvedpapers.uniStudyMaterial.studySubject.studySubjectOpener;
import com.lanbelio.cguniversityunsolvedpapers.uniSyllabus.syWebView;
import com.google.android.gms.internal.ads.zzawo;
import com.google.android.gms.internal.ads.zzawp;
import com.google.android.gms.internal.ads.zzbfh;

import app.ads.AppLogger;

import source.PdfSource;


import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HttpsURLConnection;

/**
 * Task type 0 builds the ad page URL, type 1 downloads a PDF for the study material screen
 * and any other type downloads a PDF for the syllabus screen.
 */
public final class AdUrlTask extends AsyncTask {

    /**
     * Selects the branch in every callback: 0 builds the ad URL, 1 loads the study material PDF
     * and any other value loads the syllabus PDF, though onPreExecute only shows the syllabus
     * progress bar for exactly 2.
     */
    public final int taskType;
    /**
     * Its runtime class must fit the type: AdLoadState for 0, studySubjectOpener for 1 and
     * syWebView otherwise, or the first cast throws ClassCastException.
     */
    public final Object target;

    public AdUrlTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the bar is visible for the whole
        // download; type 0 shows nothing.
        switch (taskType) {
            case 1: {
                super.onPreExecute();
                studySubjectOpener viewer = (studySubjectOpener) this.target;
                viewer.progressBar.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                super.onPreExecute();
                syWebView viewer = (syWebView) this.target;
                viewer.webProgressBar.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                super.onPreExecute();
                break;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (taskType) {
            case 0: {
                AdLoadState adLoader = (AdLoadState) target;
                try {
                    // Waits at most one second for the ad data; on interruption, failure or
                    // timeout the error is logged, adData keeps whatever value it already had, and
                    // the URL is still built below.
                    adLoader.adData = (zzawo) adLoader.adFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e1) {
                    AppLogger.error("", e1);
                } catch (TimeoutException e2) {
                    AppLogger.error("", e2);
                }
                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.scheme("https://").appendEncodedPath((String) zzbfh.zzd.zze());

                // Parameters go in this fixed order, then the extras; since extras is a TreeMap
                // its keys come out sorted, so extras {b=2, a=1} add a=1 before b=2.
                uriBuilder.appendQueryParameter("query", (String) adLoader.params.query);
                uriBuilder.appendQueryParameter("pubId", (String) adLoader.params.pubId);
                uriBuilder.appendQueryParameter("mappver", (String) adLoader.params.mappVersion);

                TreeMap<String, String> extraParams = (TreeMap<String, String>) adLoader.params.extras;
                for (String key : extraParams.keySet()) {
                    uriBuilder.appendQueryParameter(key, extraParams.get(key));
                }

                // The unprocessed URI is kept so a usable result remains when adData is null or
                // zzb throws.
                Uri fallbackParams = uriBuilder.build();
                Uri processedUri = fallbackParams;
                if (adLoader.adData != null) {
                    try {
                        processedUri = adLoader.adData.zzb(fallbackParams, adLoader.context);
                    } catch (zzawp exception) {
                        AppLogger.error("Unable to process ad data", exception);
                    }
                }
                // Only the encoded query is used, placed after a # on the base URL, e.g. query=q,
                // pubId=p, mappver=v gives baseUrl()#query=q&pubId=p&mappver=v.
                return adLoader.baseUrl() + "#" + processedUri.getEncodedQuery();
            }
            case 1: {
                String[] strings = {(String) params[0]};
                BufferedInputStream inputStream = null;
                try {
                    URL url = new URL(strings[0]);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // Any status other than 200 leaves inputStream null without an exception, and
                    // that null is what onPostExecute receives.
                    if (conn.getResponseCode() == 200) {
                        inputStream = new BufferedInputStream(conn.getInputStream());
                    }
                } catch (IOException e) {
                    // doInBackground runs off the UI thread, so hiding the progress bar after a
                    // connection failure has to be posted back to the UI thread.
                    e.printStackTrace();
                    ((studySubjectOpener) target).runOnUiThread(() -> ((studySubjectOpener) target).progressBar.setVisibility(View.GONE));
                }
                return inputStream;
            }
            default: {
                String[] strings = {(String) params[0]};
                BufferedInputStream inputStream = null;
                try {
                    URL url = new URL(strings[0]);
                    // The cast means this branch expects an https URL; another scheme throws
                    // ClassCastException, which the IOException catch below does not handle.
                    HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                    conn.connect();
                    if (conn.getResponseCode() == 200) {
                        inputStream = new BufferedInputStream(conn.getInputStream());
                    }
                } catch (IOException e) {
                    // Unlike type 1, a failure here only prints the stack trace and returns null.
                    e.printStackTrace();
                }
                return inputStream;
            }
        }
    }

    @Override
    public void onCancelled() {
        // Both branches defer to AsyncTask, so cancellation does nothing type-specific.
        switch (taskType) {
            case 2: {
                super.onCancelled();
                break;
            }
            default: {
                super.onCancelled();
                break;
            }
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (taskType) {
            case 2: {
                // The values array itself must be an Integer[] for type 2, or this cast throws.
                super.onProgressUpdate((Integer[]) values);
                break;
            }
            default: {
                super.onProgressUpdate(values);
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (taskType) {
            case 0: {
                String url = (String) result;
                AdLoadState adLoader = (AdLoadState) target;
                WebView view = adLoader.webView;
                // Nothing is loaded if no WebView is attached to the ad state.
                if (view != null && url != null) {
                    view.loadUrl(url);
                }
                break;
            }
            case 1: {
                InputStream inputStream = (InputStream) result;
                studySubjectOpener viewer = (studySubjectOpener) target;
                // The downloaded stream, possibly null, becomes the PDF source, so the viewer
                // reads the document straight from the network stream.
                PdfSource pdfSource = new PdfSource();
                pdfSource.stream = inputStream;
                com.github.barteksc.pdfviewer.PDFView.Configurator configurator = new com.github.barteksc.pdfviewer.PDFView.Configurator(
                        viewer.pdfViewer,
                        pdfSource);

                // Study material uses listener index 0 and spacing 2. The syllabus branch uses
                // index 1 and spacing 1.
                configurator.onLoadCompleteListener = new callback.PdfListener(this, 0);
                configurator.spacing = 2;
                configurator.onErrorListener =
                        new handler.PdfErrorHandler(viewer);
                // Starts rendering; completion goes to PdfListener with this task and errors go to
                // PdfErrorHandler with the screen.
                configurator.load();
                break;
            }
            default: {
                InputStream inputStream = (InputStream) result;
                // Reached for every type other than 0 and 1, so the target must be a syWebView
                // here.
                syWebView viewer = (syWebView) this.target;
                // Only the syllabus viewer gets a light grey background and swiping.
                viewer.pdfViewer.setBackgroundColor(Color.LTGRAY);
                PdfSource pdfSource = new PdfSource();
                pdfSource.stream = inputStream;
                com.github.barteksc.pdfviewer.PDFView.Configurator configurator = new com.github.barteksc.pdfviewer.PDFView.Configurator(
                        viewer.pdfViewer,
                        pdfSource);

                configurator.enableSwipe = true;
                configurator.onLoadCompleteListener = new callback.PdfListener(this, 1);
                configurator.spacing = 1;
                configurator.onErrorListener =
                        new handler.PdfErrorHandler(viewer);
                configurator.load();
            }
        }
    }
}
