/*
 * Handles options-menu taps on the PDF viewer, with flag choosing the action. Flag 0 opens the
 * downloads screen, flag 1 copies the cached PDF from internal storage into the app's external
 * files directory, and any other value shows optionsDialog. The copy depends on className,
 * subClassName, yearName and fileName already being set on the activity.
 */
package app.pdfviewer;


import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.pdfDownloads.myDownloads;
import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public final class PdfOpenerMenuListener implements MenuItem.OnMenuItemClickListener {

    public final pdfOpenerClass activity;
    public final int flag;

    public PdfOpenerMenuListener(pdfOpenerClass activity,int flag) {
        this.flag=flag;
        this.activity=activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (this.flag) {
            case 0: this.activity.startActivity(new Intent(this.activity, myDownloads.class));break;
            case 1: {
                // If any of the three names is null, nothing happens and no toast is shown.
                if (activity.className != null & activity.subClassName != null && activity.yearName != null) {
                    // Names "A", "B" and "C" give "ABC.pdf", so the same paper always maps to the
                    // same file, and a new FileOutputStream overwrites any earlier copy.
                    String pdfName = activity.className + activity.subClassName + activity.yearName + ".pdf";
                    // fileName must be non-blank, meaning the PDF has been opened at least
                    // once.
                    if (!activity.fileName.trim().isEmpty() && !activity.fileName.equals("")) {
                        File file = new File(activity.getExternalFilesDir(null), pdfName);
                        try (InputStream inputStream = activity.openFileInput(activity.fileName);
                             OutputStream outputStream = new FileOutputStream(file)) {
                            if (inputStream != null) {
                                // The buffer size comes from available(), and the loop stops once
                                // read returns 0 or less.
                                byte[] buffer = new byte[inputStream.available()];
                                int read;
                                while ((read = inputStream.read(buffer)) > 0) {
                                    outputStream.write(buffer, 0, read);
                                }
                                Toast.makeText(activity, "file has been downloaded successfully", Toast.LENGTH_LONG).show();
                                // try-with-resources closes both streams before this return takes
                                // effect.
                                return false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // String.valueOf turns a null message into the text "null", so
                            // requireNonNull passes and Log.e always gets text.
                            String message = String.valueOf(e.getMessage());
                            Objects.requireNonNull(message);
                            Log.e("fileDownload", message);
                            Toast.makeText(activity, "Something went wrong! Please try after some times", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, "Need to load the file once, without it,you can't download the file.", Toast.LENGTH_LONG)
                                .show();
                    }
                }
                break;
            }
            default: this.activity.optionsDialog.show();break;
        }
        // Every path returns false, so the click is not reported as consumed.
        return false;
    }
}
