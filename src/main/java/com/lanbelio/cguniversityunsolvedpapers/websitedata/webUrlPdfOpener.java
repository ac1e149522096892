/*
 * Loads and shows the web PDF whose address arrives in the "pdfUrl" extra. The address goes
 * through PaperLink.mapHost, and its last path segment becomes fileName. With a file name, a
 * progress dialog is shown and PdfLoadTask kind 0 runs on a new thread. Without one, PdfLoadTask
 * kind 1 runs at once on the calling thread. The dialog is a public field so PdfErrorHandler can
 * dismiss it on a load error, and onDestroy dismisses it if it is still showing.
 */
package com.lanbelio.cguniversityunsolvedpapers.websitedata;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.lanbelio.cguniversityunsolvedpapers.R;

import java.util.Objects;

import app.pdf.PdfLoadTask;
import app.pdf.WebPdfMenuListener;
import links.PaperLink;

/**
 * Shows the web PDF named by the "pdfUrl" extra: PdfLoadTask 0 downloads it on a worker thread
 * into the private file fileName, and UiCallback 0 shows it. The menu opens the downloads or saves
 * a copy (WebPdfMenuListener 0 / 1).
 */
public class webUrlPdfOpener extends AppCompatActivity {
    /** Null when no URL was given. */
    public String fileName;
    public String pdfUrl;
    public Dialog loadingDialog;
    public PDFView pdfView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_pdf);
        pdfView = findViewById(R.id.pdfView);
        Toolbar tb = findViewById(R.id.webToolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Pdf Reader");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // mapHost returns a null argument unchanged, so a missing extra leaves both pdfUrl and
        // fileName null.
        pdfUrl = PaperLink.mapHost(getIntent().getStringExtra("pdfUrl"));
        if (pdfUrl != null) {
            String last = Uri.parse(pdfUrl).getLastPathSegment();
            // For example, ".../papers/2019.pdf" gives "2019.pdf", while a URL ending in "/view"
            // or with no path gives "webPdf.pdf". The check is case-sensitive, so "A.PDF" also
            // falls back to "webPdf.pdf".
            fileName = last != null && last.endsWith(".pdf") ? last : "webPdf.pdf";
        }
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(new ProgressBar(this));
        // fileName is non-null exactly when pdfUrl was non-null, so this branch follows whether a
        // URL was given.
        if (fileName != null) {
            loadingDialog.show();
            // The dialog is shown before the thread starts, so it covers the whole load.
            new Thread(new PdfLoadTask(this, 0)).start();
        } else {
            // Kind 1 runs synchronously here on the UI thread, without the dialog.
            new PdfLoadTask(this, 1).run();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.menu_downloads, 0, R.string.downloads).setOnMenuItemClickListener(new WebPdfMenuListener(this, 0));
        menu.add(0, R.id.menu_save_copy, 0, R.string.save_copy).setOnMenuItemClickListener(new WebPdfMenuListener(this, 1));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow only closes this screen; other items still reach the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadingDialog is assigned in every onCreate, and a dialog left showing when the activity
        // is destroyed would leak its window.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
