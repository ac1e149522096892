/*
 * Handles taps on the PDF viewer's menu items, with action choosing what happens. Action 0 opens
 * the myDownloads screen. Any other action copies the PDF already saved under opener.fileName in
 * app-private storage into the app's external files directory under a fresh timestamped name,
 * reporting success or failure with a toast. Every path returns false.
 */
package app.pdf;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.pdfDownloads.myDownloads;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.webUrlPdfOpener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class WebPdfMenuListener implements MenuItem.OnMenuItemClickListener {

    /**
     * 0 opens the downloads screen; any other value copies the saved PDF.
     */
    public final int action;
    public final webUrlPdfOpener opener;

    // Constructor — explicitly passes the opener instance
    public WebPdfMenuListener(webUrlPdfOpener opener, int action) {
        this.action = action;
        this.opener = opener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        webUrlPdfOpener opener = this.opener;

        switch (action) {
            case 0:
                opener.startActivity(
                        new Intent(opener, myDownloads.class));
                return false;
            default:
                String fileName = opener.fileName;

                // Without a file name there is nothing to copy, so it reports this and stops
                // before touching any files.
                if (fileName == null) {
                    Toast.makeText(opener, "File is not properly loaded", Toast.LENGTH_SHORT).show();
                    return false;
                }

                // The millisecond timestamp gives each copy its own name, so saves made in
                // different milliseconds do not overwrite one another.
                String internalName =
                        "notification_" + System.currentTimeMillis() + ".pdf";
                // getExternalFilesDir(null) is the app-specific directory on external storage, so
                // no separate storage permission is needed to write there.
                File newFile = new File(opener.getExternalFilesDir(null), internalName);

                // Try-with-resources closes both streams whether the copy finishes or throws.
                try (InputStream in = opener.openFileInput(fileName);
                     OutputStream out = new FileOutputStream(newFile)) {

                    if (in != null) {
                        // The buffer is sized from available(), and the loop stops once read
                        // returns 0 or -1.
                        byte[] buffer = new byte[in.available()];
                        int length;

                        while ((length = in.read(buffer)) > 0) {
                            out.write(buffer, 0, length);
                        }

                        Toast.makeText(
                                opener,
                                "file has been downloaded successfully",
                                Toast.LENGTH_LONG
                        ).show();
                    }

                } catch (Exception e) {
                    // Any exception, such as a missing source file or an unwritable target, is
                    // logged and shown to the user instead of propagating.
                    e.printStackTrace();
                    Log.e("fileDownload", String.valueOf(e.getMessage()));

                    Toast.makeText(
                            opener,
                            "Something went wrong! Please try after some times",
                            Toast.LENGTH_LONG
                    ).show();
                }
                return false;
        }
    }
}
