/*
 * Fills up to four fixed buttons from a title table picked by university name. Each used button
 * gets a title and a SyllabusClickListener whose option number is offset for the second
 * university, and the buttons left over are hidden. The up arrow closes the screen.
 */
package com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.syllabus;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbelio.cguniversityunsolvedpapers.R;

import java.util.Objects;

import university.syllabus.SyllabusClickListener;

/**
 * Syllabus choices of the university named by the "uniName" extra: Durg University has UG/PG
 * semester and annual pages (SyllabusClickListener options 0-3), Pt. Ravishankar Shukla
 * University UG and PG pages (options 4 and 5).
 */
public class DurgUniversitySyllabus extends AppCompatActivity {
    public String uniName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus_options);
        uniName = getIntent().getStringExtra("uniName");
        Toolbar tb = findViewById(R.id.webToolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setTitle(uniName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Button[] buttons = {findViewById(R.id.option0), findViewById(R.id.option1),
                findViewById(R.id.option2), findViewById(R.id.option3)};
        // An exact, case-sensitive match; a null or differently spelled name falls into the
        // two-button branch.
        boolean durg = "DURG UNIVERSITY".equals(uniName);
        String[] titles = durg
                ? new String[]{"UG Semester Syllabus", "UG Annual Syllabus", "PG Semester Syllabus", "PG Annual Syllabus"}
                : new String[]{"UG Syllabus", "PG Syllabus"};
        // Trace for a name other than Durg: i=0 gets "UG Syllabus" with option 4, i=1 gets "PG
        // Syllabus" with option 5, and buttons 2 and 3 are hidden.
        for (int i = 0; i < buttons.length; i++) {
            if (i < titles.length) {
                buttons[i].setText(titles[i]);
                // The +4 offset keeps the second university's options apart from Durg's 0 to 3.
                buttons[i].setOnClickListener(new SyllabusClickListener(this, durg ? i : i + 4));
            } else {
                buttons[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish closes the screen, and the result of the superclass call is still returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
