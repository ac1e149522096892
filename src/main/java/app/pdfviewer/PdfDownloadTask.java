/*
 * Makes sure a PDF is stored locally before pdfOpenerClass shows it, posting every UI change
 * through runOnUiThread. A small cache file remembers the last url fetched. When its text equals
 * url and the PDF file exists, the stored copy is shown directly. Otherwise the PDF is streamed
 * from url into internal storage while percentage progress is posted to the UI.
 */
package app.pdfviewer;

import app.progress.ProgressRunnable;
import app.textinput.ErrorToastRunnable;

import android.content.Context;
import android.util.Log;

import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

public final class PdfDownloadTask implements Runnable {

    public final pdfOpenerClass activity;
    public final String url;
    public final String cacheFileName;
    public final String fileName;
    public final String subject;
    public final String title;

    /**
     * The constructor takes cacheFileName before url, unlike the field order, so callers must pass
     * them in this order.
     */
    public PdfDownloadTask(pdfOpenerClass activity,String cacheFileName,String url,String fileName,String subject,String title) {
        this.activity=activity;
        this.cacheFileName=cacheFileName;
        this.url=url;
        this.fileName=fileName;
        this.subject=subject;
        this.title=title;
    }


    @Override
    public void run() {
        /*
        whether the cached url matches the requested one
        */
        boolean onCache=false;
        StringBuilder fileContent= new StringBuilder();
        try {
            // A missing cache file throws here and is caught below. That leaves fileContent empty,
            // so it cannot match a non-empty url.
            InputStream inputStream = activity.openFileInput(cacheFileName);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                // The buffer size comes from available(), and reading continues until read returns
                // 0 or less.
                char[] inputBuffer = new char[inputStream.available()];
                int charRead;

                while ( (charRead = inputStreamReader.read(inputBuffer)) > 0 ) {
                    String readstring = new String(inputBuffer,0,charRead);
                    fileContent.append(readstring);
                }
                inputStream.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        /*
        Check the file present or not
        */
        if (Objects.equals(fileContent.toString(), url)){
            onCache=true;
            Log.e("file Exist", "downloadPdf");
        }
        else {
            Log.e("file not exist", "downloadPdf");
            try {
                // Records url in the cache file before the download starts, replacing any earlier
                // text.
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(activity.openFileOutput(cacheFileName, Context.MODE_PRIVATE));
                outputStreamWriter.write(url);
                outputStreamWriter.close();
            }
            catch (IOException e) {
                Log.e("Exception", "File write failed: " + e);
            }
        }

        /*
        check if file exist or not
        */
        try {
            File sharedPdf = this.activity.getFileStreamPath(this.fileName);

            // Both checks are needed, because the url record survives a failed download whose file
            // was deleted; the existence test sends that case back to downloading. A hit posts
            // PdfLoadRunnable with flag 0.
            if (sharedPdf.exists() && onCache) {
                //file exist and onCache true
                activity.runOnUiThread(new PdfLoadRunnable(this.activity,this.fileName,this.subject,title,0));
            }
            else {
                try {
                    //file not exist or onCache false
                    FileOutputStream fileOutputStream;
                    // Opening with MODE_PRIVATE empties any older copy of the file before the
                    // network request.
                    fileOutputStream = this.activity.openFileOutput(this.fileName, Context.MODE_PRIVATE);

                    URL u = new URL(this.url);

                    // The length comes from this connection, while the bytes are read from the
                    // stream that openStream opens on the same URL.
                    URLConnection urlConnection = u.openConnection();
                    int contentLength = urlConnection.getContentLength();

                    InputStream inputStream = new BufferedInputStream(u.openStream());
                    // The content length is -1 or 0 when the server does not report it
                    byte[] data = new byte[contentLength > 0 ? contentLength : 8192];
                    long total = 0;
                    int count;
                    while ((count = inputStream.read(data)) != -1) {
                        total += count;

                        // Percentage of bytes so far: 50000 of 200000 gives 25. One
                        // ProgressRunnable with mode 2 is posted for each chunk read.
                        int length = (int) (total * 100 / contentLength);
                        activity.runOnUiThread(new ProgressRunnable(this.activity,length,2));

                        fileOutputStream.write(data, 0, count);
                    }

                    fileOutputStream.flush();
                    fileOutputStream.close();
                    inputStream.close();

                    // Posted only after both streams are closed. It passes fileName, subject and
                    // title into PdfLoadRunnable's url, fileName and title slots, with flag 1.
                    activity.runOnUiThread(new PdfLoadRunnable(this.activity,this.fileName,this.subject,this.title,1));

                } catch (Exception e) {
                    e.printStackTrace();
                    // A partly written file is removed, so the next run downloads it again.
                    this.activity.deleteFile(this.fileName);
                    activity.runOnUiThread(new ErrorToastRunnable(this.activity,25));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
