/*
 * Shows one PDF picked by index, with a banner ad. The "position" extra gives the index, and -1
 * means none was sent. The presence of the "location" extra picks the source list:
 * PdfFileStore.pdfFiles when it is present, myDownloads.pdfFiles when it is absent. Mobile ads are
 * initialised and the banner request is sent before any PDF is configured. When the position is
 * negative, the viewer is left empty.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain.pdfDownloads;

import com.google.android.gms.ads.AdRequest;


import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdView;

import adconfig.MobileAdsSettingManager;

import java.io.File;
import java.util.Objects;

import app.papers.PdfFileStore;
import downloads.AdRequestConfig;

public class pdfView extends AppCompatActivity {
    /**
     * Keeps -1 until onCreate reads the intent; -1 is also the default when no extra is sent.
     */
    public int position=-1;
    public static final int defaultPosition=0;
    public PDFView pdfViewer;
    public AdView adView;
    /**
     * Only whether this is null is used; the string itself is never read.
     */
    public String fileLocation;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        pdfViewer=findViewById(R.id.PdfViewer);
        Toolbar tb=findViewById(R.id.Toolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Pdf Reader");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Getting the index of pdf file to show on pdfViewer//

        position=getIntent().getIntExtra("position",-1);
        fileLocation=getIntent().getStringExtra("location");

        // ADMOB setup //
        AdRequestConfig adBanner=new AdRequestConfig(0);
        // Runs before the banner request below is sent.
        MobileAdsSettingManager.getInstance().initialize(this,adBanner);
        adView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        adView.loadAd(adRequest);
        // A missing position (-1) skips rendering. The index must also be within the chosen list,
        // or get throws IndexOutOfBoundsException.
        if(position>=defaultPosition){

            if (fileLocation!=null){
                pdfViewer.setBackgroundColor(Color.LTGRAY);
                // With a location extra, the index points into PdfFileStore's list, not the
                // downloads list.
                PDFView.Configurator configurator = pdfViewer.fromFile((File) PdfFileStore.pdfFiles.get(position));
                // Sets 1 unit of spacing between pages, swipe paging and a scroll handle. load()
                // then starts rendering with these settings.
                configurator.spacing = 1;
                configurator.enableSwipe = true;
                configurator.scrollHandle = new DefaultScrollHandle(pdfView.this);
                configurator.load();
            }
            else {
                pdfViewer.setBackgroundColor(Color.LTGRAY);
                // Without a location extra, the index is taken to match a row of the downloads
                // list that myDownloads.collectPdfFiles filled.
                PDFView.Configurator configurator = pdfViewer.fromFile((File) myDownloads.pdfFiles.get(position));
                configurator.spacing = 1;
                configurator.enableSwipe = true;
                configurator.scrollHandle = new DefaultScrollHandle(pdfView.this);
                configurator.load();

            }
        }

    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
