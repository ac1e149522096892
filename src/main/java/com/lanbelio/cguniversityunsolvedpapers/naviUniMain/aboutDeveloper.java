/*
 * Shows an about-the-developer screen with a titled toolbar and an up arrow that closes it. Clicks
 * on its single button go to a ClickActionListener with code 5, which receives the activity.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import app.textinput.ClickActionListener;

import com.lanbelio.cguniversityunsolvedpapers.R;

import androidx.appcompat.app.AppCompatActivity;

public class aboutDeveloper extends AppCompatActivity {

    public Button developerButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_developer);
        this.developerButton = findViewById(R.id.btnDeveloper);
        setSupportActionBar(findViewById(R.id.myToolbar));
        getSupportActionBar().setTitle("About Developer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        developerButton.setOnClickListener(new ClickActionListener(this,5));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow finishes the screen, and the item is still passed on to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
