/*
 * Shows a syllabus either as a PDF or as a web page, chosen by the "type" extra. For "pdf", the
 * PDF viewer is shown and AdUrlTask runs on the URL. For any other type, the WebView is shown, set
 * up when a network is connected, and loaded with the URL. The menu offers browser and download
 * items through SyllabusMenuClickListener, with 0 and 1 passed for the two items. downloadSyllabus
 * queues the URL in DownloadManager and also runs when permission request 1000 is granted.
 */
package com.lanbelio.cguniversityunsolvedpapers.uniSyllabus;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.github.barteksc.pdfviewer.PDFView;

import app.loader.SyllabusWebViewClient;
import app.loader.AdUrlTask;

import university.syllabus.SyllabusMenuClickListener;
import university.syllabus.SyllabusDownloadListener;
import university.syllabus.SyllabusChromeClient;

import java.util.Objects;

public class syWebView extends AppCompatActivity {
    public String url,type;
    public PDFView pdfViewer;
    public ProgressBar progressBar,webProgressBar;
    public AdUrlTask loadTask;
    public WebView webView;
    public static final int defaultMode =0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sy_web_view);
        // Both the url and type extras must be present. Missing extras, or a null type, throw a
        // NullPointerException here or at the type check.
        Bundle bundle=getIntent().getExtras();
        url =bundle.getString("url");
        type=bundle.getString("type");
        progressBar=findViewById(R.id.progressBar);
        pdfViewer=findViewById(R.id.PdfViewer);
        webView=findViewById(R.id.webView);
        webProgressBar =findViewById(R.id.ProgressBar);
        // The task is created for every type so onBackPressed can always cancel it, even when it
        // was never started.
        loadTask=new AdUrlTask(syWebView.this,2);
        Toolbar tb=findViewById(R.id.Toolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Syllabus");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (type.equals("pdf")){
           pdfViewer.setVisibility(View.VISIBLE);
            try {
                loadTask.execute(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            webView.setVisibility(View.VISIBLE);
            ConnectivityManager manager=(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // All three checks must pass before the WebView is configured.
            if(manager.getActiveNetworkInfo()!=null&&manager.getActiveNetworkInfo().isAvailable()&&manager.getActiveNetworkInfo().isConnected()){
                // Passing true also clears disk-cached files, so the page is fetched again.
                webView.clearCache(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLightTouchEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                // Pinch zoom works, but the on-screen zoom buttons stay hidden.
                webView.getSettings().setDisplayZoomControls(false);
                webView.setWebChromeClient(new SyllabusChromeClient(syWebView.this));
                webView.setWebViewClient(new SyllabusWebViewClient(syWebView.this,1));
                webView.setDownloadListener(new SyllabusDownloadListener(syWebView.this));
            }
            else {
                // Without a connection only this Toast is shown; the clients and settings above
                // are not applied.
                Toast.makeText(getApplicationContext(),"No Internet Connection!",Toast.LENGTH_SHORT).show();
            }
            // Runs in both branches, so the load is attempted even when offline.
            webView.loadUrl(url);
            }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.syllabus_menu,menu);
        MenuItem browser=menu.findItem(R.id.browser);
        MenuItem downloadSy=menu.findItem(R.id.download);
        browser.setOnMenuItemClickListener(new SyllabusMenuClickListener(syWebView.this,0));
        // The download item is hidden only for type "url"; "pdf" and any other type show it.
        downloadSy.setVisible(!type.equals("url"));
        downloadSy.setOnMenuItemClickListener(new SyllabusMenuClickListener(syWebView.this,1));
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public final void onBackPressed() {
        finish();
        // cancel(true) may interrupt the task if it is running, so a back press stops a PDF load
        // in progress.
        loadTask.cancel(true);
        overridePendingTransition(0, 0);
        progressBar.setVisibility(View.GONE);
    }
    /**
     * Does nothing for a null url. Otherwise it allows Wi-Fi and mobile data, keeps the
     * notification visible during and after completion, and saves to the public DCIM folder as the
     * current epoch milliseconds plus ".pdf", e.g. "<millis>.pdf". The ".pdf" suffix is added for
     * any URL.
     */
    public final void downloadSyllabus(){
        if(url!=null){
            DownloadManager manager=(DownloadManager)  getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Request request=new DownloadManager.Request(Uri.parse(url));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI|DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle("Download Syllabus");
            request.setDescription("Downloading file...");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM,""+System.currentTimeMillis()+".pdf");
            manager.enqueue(request);
        }
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 1000 are handled here.
        if (requestCode==1000){
            // An empty result array, as when the request is cancelled, counts as denied and shows
            // the Toast.
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                downloadSyllabus();
            }
            else {
                Toast.makeText(this,"Permission denied..!",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
