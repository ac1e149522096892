/*
 * Runnable posted to the UI thread that calls pdfOpenerClass.showPdf with its three stored
 * strings. Flag 0 and every other flag make the same call.
 */
package app.pdfviewer;

import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;

public final class PdfLoadRunnable implements Runnable {

    public final pdfOpenerClass activity;
    public final String url;
    public final String fileName;
    public final String title;
    public final int flag;

    /**
     * showPdf receives the strings in constructor order: url, then fileName, then title.
     */
    public PdfLoadRunnable(pdfOpenerClass activity,String url,String fileName,String title,int flag) {
        this.flag=flag;
        this.activity=activity;
        this.url=url;
        this.fileName=fileName;
        this.title=title;
    }

    @Override
    public void run() {
        switch(flag) {
            case 0: activity.showPdf(this.url, this.fileName,this.title); break;
            default: activity.showPdf(this.url, this.fileName,this.title); break;
        }
    }
}
