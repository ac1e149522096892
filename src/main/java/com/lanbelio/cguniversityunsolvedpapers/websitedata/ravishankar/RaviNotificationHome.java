/*
 * Hosts one MaterialFragment in a ViewPager2, with the university's home page as its URL. The
 * fragment's url field is set and the fragment is added to the adapter's list before setAdapter,
 * so both are in place when the pager first asks for its pages.
 */
package com.lanbelio.cguniversityunsolvedpapers.websitedata.ravishankar;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbelio.cguniversityunsolvedpapers.R;

import java.util.Objects;

import app.ui2.ListFragmentAdapter;
import materials.MaterialFragment;

/** Pt. Ravishankar Shukla University notices: the PDF links of the university's home page. */
public class RaviNotificationHome extends AppCompatActivity {
    /**
     * The one address this screen passes on for listing; changing it changes the only source
     * shown.
     */
    public static final String PAGE_URL = "https://www.prsu.ac.in/";
    public ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ravi_home);
        Toolbar tb = findViewById(R.id.webToolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.prsu_notifications));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.pager);
        MaterialFragment fragment = new MaterialFragment();
        fragment.url = PAGE_URL;
        // The adapter is tied to this activity's fragment manager and lifecycle, and its fragment
        // list is filled before the pager receives it.
        ListFragmentAdapter adapter = new ListFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.fragments.add(fragment);
        viewPager.setAdapter(adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // finish closes the screen on the up arrow; the superclass result is still returned for
        // every item.
        return super.onOptionsItemSelected(item);
    }
}
