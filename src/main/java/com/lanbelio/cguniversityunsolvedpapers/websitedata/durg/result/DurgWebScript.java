/*
 * Loads a web page's links into a list and can page through the pages that follow it. onCreate
 * reads the extras, builds the list and starts a plain thread for the first page. readPage runs
 * off the UI thread, records nextUrl and posts the results back through UiCallback. loadNextPage
 * reads the page at nextUrl on executor, so executor must exist before it is called. Items from
 * every page build up in one shared list.
 */
package com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.result;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbelio.cguniversityunsolvedpapers.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.pdf.UiCallback;
import app.textinput.ClickActionListener;
import links.PaperLink;
import materials.MaterialAdapter;

/**
 * Lists the links of a university web page (extras "pageUrl", "title"; "isRavi" keeps only PDF
 * links; "isNotification" offers "load more" when the page links a next page). The page is read
 * with jsoup off the UI thread and handed back as UiCallback 1 (first page), 2 (next pages) or 3
 * (error).
 */
public class DurgWebScript extends AppCompatActivity {
    /** Created by the first "load more" click (ClickActionListener). */
    public ExecutorService executor;
    public String pageUrl;
    /** The page's link to its next page, or null. */
    public String nextUrl;
    /**
     * isRavi is passed to PaperLink.fromPage to filter links; isNotification decides whether the
     * load-more button can appear at all.
     */
    public boolean isNotification, isRavi;
    /**
     * Shared with the adapter; showItems adds to it, on the UI thread.
     */
    public final ArrayList items = new ArrayList();
    public MaterialAdapter adapter;
    public ListView listView;
    public ProgressBar progressBar;
    public Button loadMoreButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_list);
        pageUrl = getIntent().getStringExtra("pageUrl");
        isNotification = getIntent().getBooleanExtra("isNotification", false);
        isRavi = getIntent().getBooleanExtra("isRavi", false);
        Toolbar tb = findViewById(R.id.webToolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = findViewById(R.id.linkList);
        progressBar = findViewById(R.id.progress);
        loadMoreButton = findViewById(R.id.loadMore);
        adapter = new MaterialAdapter(this, items);
        listView.setAdapter(adapter);
        loadMoreButton.setOnClickListener(new ClickActionListener(this, 10));
        // jsoup blocks on network I/O, which Android does not allow on the main thread, so the
        // first page is read on its own thread.
        new Thread(() -> readPage(pageUrl, 1)).start();
    }

    /** Worker thread: reads url and posts its links to the UI thread with the given mode. */
    public final void readPage(String url, int mode) {
        try {
            Document page = Jsoup.connect(PaperLink.mapHost(url)).get();
            // A rel=next link comes first. Otherwise the first anchor whose text is "next" in any
            // case, with optional trailing non-word characters, or "»" or "›", is used. For
            // example, "Next >>" matches, while "Next page" does not, because "p" is a word
            // character.
            Element next = page.selectFirst("a[rel=next]");
            if (next == null) {
                for (Element anchor : page.select("a[href]")) {
                    if (anchor.text().trim().matches("(?i)next\\W*|»|›")) {
                        next = anchor;
                        break;
                    }
                }
            }
            // Set on the worker thread before the results are posted, so showItems reads the new
            // value when it decides whether to show the button.
            nextUrl = next == null ? null : next.absUrl("href");
            ArrayList found = PaperLink.fromPage(page, isRavi);
            // Drops the next-page link from the results so it is not listed as an item.
            found.removeIf(link -> ((PaperLink) link).url.equals(nextUrl));
            runOnUiThread(new UiCallback(mode, this, found));
        } catch (IOException e) {
            // The two posts run in order on the UI thread: the spinner hides first, then
            // UiCallback 3 reports the exception.
            runOnUiThread(() -> progressBar.setVisibility(View.GONE));
            runOnUiThread(new UiCallback(3, this, e));
        }
    }

    public final void loadNextPage() {
        // With no next page, the click does nothing.
        if (nextUrl != null) {
            progressBar.setVisibility(View.VISIBLE);
            // Stays disabled until showItems enables it again, so a second click cannot start
            // another read of the same page.
            loadMoreButton.setEnabled(false);
            // Copies nextUrl so the task reads the URL seen at click time, even if the worker
            // later overwrites the field.
            String url = nextUrl;
            executor.execute(() -> readPage(url, 2));
        }
    }

    public final void showItems(List list) {
        // Appends instead of replacing: the items of page 2 follow those of page 1.
        items.addAll(list);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        loadMoreButton.setEnabled(true);
        // Shown only for notification pages that still have a next page; for example,
        // isNotification true with nextUrl null hides it.
        loadMoreButton.setVisibility(isNotification && nextUrl != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // executor stays null if load more was never clicked, so shutdown is skipped.
        if (executor != null) {
            executor.shutdown();
        }
    }
}
