/*
 * WebView download callback for syWebView. Each download the page starts becomes one
 * DownloadManager request that carries the page's MIME type, shows a notification while running
 * and after it completes, and is confirmed with a short toast.
 */
package university.syllabus;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.uniSyllabus.syWebView;

/** A file linked from the syllabus page is handed to the system DownloadManager (public DCIM). */
public final class SyllabusDownloadListener implements DownloadListener {
    public final syWebView activity;

    public SyllabusDownloadListener(syWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        request.setTitle("Download Syllabus");
        request.setDescription("Downloading file...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name is guessed from the URL, the Content-Disposition header and the MIME type,
        // and the file goes to the shared DCIM folder rather than app storage.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM,
                URLUtil.guessFileName(url, contentDisposition, mimetype));
        // enqueue returns at once and the transfer runs in the system service, so the toast means
        // the file is queued, not finished.
        manager.enqueue(request);
        Toast.makeText(activity, "Downloading file...", Toast.LENGTH_SHORT).show();
    }
}
