/*
 * Opens study material from the "studyUrl" extra. It hands the URL to an AdUrlTask built with this
 * activity, whose pdfViewer and progressBar fields are public. Back finishes the screen without an
 * exit animation and hides the progress bar.
 */
package com.lanbelio.cguniversityunsolvedpapers.uniStudyMaterial.studySubject;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.appcompat.app.AppCompatActivity;

import app.loader.AdUrlTask;

public class studySubjectOpener extends AppCompatActivity {
    public String studyUrl;
    public PDFView pdfViewer;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_subject_opener);
        pdfViewer=findViewById(R.id.PdfViewer);
        studyUrl= getIntent().getStringExtra("studyUrl");
        progressBar=findViewById(R.id.progressBar2);
        try {
            // Only exceptions thrown while the task is started are caught here; they appear as a
            // short Toast with the exception text.
            new AdUrlTask(studySubjectOpener.this,1).execute(studyUrl);
        } catch (Exception e) {
            Toast.makeText(studySubjectOpener.this, "Failed to load Url :" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public final void onBackPressed() {
        finish();
        // Passing 0 for both animations turns off the closing transition after finish.
        overridePendingTransition(0, 0);
        progressBar.setVisibility(View.GONE);
    }
}
