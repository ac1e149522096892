/*
 * Downloads a PDF from the opener's URL into an app-private file and hands the saved file to the
 * UI thread for display. The mode field picks the work: mode 0 streams the URL body into the file
 * named by opener.fileName, then posts a UiCallback in mode 0 carrying the resulting File. If that
 * fails with an IOException, it posts a second PdfLoadTask in mode 1 to the UI thread, where the
 * default branch shows a failure toast. Mode 0 does blocking network and file I/O.
 */
package app.pdf;

import android.content.Context;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.websitedata.webUrlPdfOpener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class PdfLoadTask implements Runnable {

    /**
     * 0 runs the download; any other value only shows the failure toast, which is why the failure
     * path posts this class with 1 through runOnUiThread.
     */
    public final int mode;
    public final webUrlPdfOpener opener;

    public PdfLoadTask(webUrlPdfOpener opener, int mode) {
        this.mode = mode;
        this.opener = opener;
    }

    @Override
    public final void run() {
        webUrlPdfOpener opener = this.opener;

        switch (mode) {
            case 0:
                String fileName = opener.fileName;
                try {
                    FileOutputStream fileOutputStream =
                            opener.openFileOutput(fileName, Context.MODE_PRIVATE);

                    URL url = new URL(opener.pdfUrl);
                    // This connection only supplies the content length used to size the buffer;
                    // the body itself is read through url.openStream().
                    URLConnection connection = url.openConnection();

                    int fileLength = connection.getContentLength();

                    InputStream inputStream = new BufferedInputStream(url.openStream());
                    // The content length is -1 or 0 when the server does not report it
                    byte[] buffer = new byte[fileLength > 0 ? fileLength : 8192];

                    int bytesRead;
                    // Each read fills at most the buffer and returns -1 at end of stream, so only
                    // the bytes actually read are written.
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }

                    fileOutputStream.flush();
                    fileOutputStream.close();
                    inputStream.close();

                    // Resolves the same name inside the app's private files directory, so the File
                    // points at the data just written.
                    File newFile = opener.getFileStreamPath(fileName);

                    opener.runOnUiThread(
                            new UiCallback(0, opener, newFile)
                    );

                } catch (IOException e) {
                    e.printStackTrace();

                    // Mode 1 reaches the default branch, so the toast is built and shown on the UI
                    // thread.
                    opener.runOnUiThread(
                            new PdfLoadTask(opener, 1)
                    );

                    if (opener.loadingDialog != null &&
                            opener.loadingDialog.isShowing()) {
                        opener.loadingDialog.dismiss();
                    }
                }
                break;

            default:
                Toast.makeText(opener, "Failed to load PDF", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
