/*
 * Lists the PDF files kept under the app's external files directory. onCreate walks that directory
 * tree depth-first with collectPdfFiles, which fills the static pdfFiles list. It then binds the
 * list to the ListView through PdfListAdapter and attaches a PdfItemClickListener. Because
 * pdfFiles is static, pdfView can read a file from it by the same position the list shows.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain.pdfDownloads;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbelio.cguniversityunsolvedpapers.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import downloads.PdfListAdapter;
import downloads.PdfItemClickListener;

public class myDownloads extends AppCompatActivity {
    public ListView listView;
    /**
     * Holds File objects in discovery order, so a row's position here is also the index pdfView
     * reads from.
     */
    public static final ArrayList pdfFiles = new ArrayList<>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_downloads);
       listView=findViewById(R.id.listView);
        Toolbar tb =findViewById(R.id.Toolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Downloads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        File root = getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; this stops with a
        // NullPointerException instead of walking a null root.
        Objects.requireNonNull(root);
        // Must run before the adapter is built so the adapter starts with the collected files.
        collectPdfFiles(root);
        PdfListAdapter pdfListAdapter=new PdfListAdapter(getApplicationContext(),pdfFiles);
        listView.setAdapter(pdfListAdapter);
        listView.setOnItemClickListener(new PdfItemClickListener(this,1));
    }
    /**
     * Recurses into each subdirectory as soon as it meets it, so files in nested folders come in
     * listing order, depth-first. A missing directory, or a null from listFiles (not a directory,
     * or an I/O error), adds nothing.
     */
    public final void collectPdfFiles(File directory) {
        if (directory.exists()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only names ending exactly in ".pdf" are kept; the check is case-sensitive,
                    // so "Paper.PDF" is skipped.
                    if (file.isDirectory()) {
                        // Recursively call the method for subdirectories
                        collectPdfFiles(file);
                    } else if (file.getName().endsWith(".pdf")) {
                        // Add the PDF file to the list if its name is not already present
                        boolean isUnique = true;
                        // Uniqueness is by file name, not path: with a/notes.pdf and b/notes.pdf,
                        // only the first one reached is added. Each check scans the whole list.
                        for (int i = 0; i < pdfFiles.size(); i++) {
                            if (((File) pdfFiles.get(i)).getName().equals(file.getName())) {
                                isUnique = false;
                                break;
                            }
                        }
                        if (isUnique) {
                            pdfFiles.add(file);
                        }
                    }
                }
            }
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
