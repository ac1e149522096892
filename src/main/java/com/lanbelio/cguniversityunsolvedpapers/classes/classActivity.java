/*
 * Shows the question papers for one university, whose name and id arrive as the intent extras
 * "uniName" and "uniId". onCreate binds the list and toolbar and builds a loading dialog. It then
 * hands the first load to a PaperLoadListener once the Firestore network has been enabled.
 * searchPapers empties the paper list and either runs a subject search or reloads everything, and
 * loadPapers fetches the university document behind the dialog. Every listener is given the
 * activity itself, so its public fields are the state they can work with.
 */
package com.lanbelio.cguniversityunsolvedpapers.classes;

import app.classlist.PaperLoadListener;
import app.classlist.SearchQueryListener;
import app.listeners.SubjectSearchListener;
import app.listeners.TaskFailureHandler;
import app.listeners.TaskSuccessHandler;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SearchView;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class classActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    public int loadState;
    public final ArrayList papers;
    public ListView listView;
    public String uniName;
    public String uniId;
    public FirebaseFirestore firestore;
    public Dialog loadingDialog;
    {
        this.papers = new ArrayList<>();
    }

    /**
     * Static, so the activity is passed in explicitly. The list is cleared and loadState set to 1
     * before any work is queued. With a non-empty query but a null uniId nothing is queued, and
     * the list stays empty.
     */
    public static void searchPapers(classActivity activity, String query) {
        activity.papers.clear();
        activity.loadState = 1;

        // defaultValue is 0, so this branch takes any non-empty query. A null query would throw
        // here.
        if (query.length() > defaultValue) {
            // Upper-casing makes, for example, "cs101" reach the search listener as "CS101".
            String subject = query.toUpperCase();
            if (activity.uniId != null) {


                activity.firestore.waitForPendingWrites()
                        .addOnCompleteListener(new SubjectSearchListener(activity,subject,5));

            }
        } else {

            activity.firestore.waitForPendingWrites()
                    .addOnCompleteListener(new PaperLoadListener(activity,0));
        }
    }
    /**
     * With a null uniId the method only clears the list. The dialog is shown only when a fetch is
     * actually started.
     */
    public final void loadPapers(){
        papers.clear();
        if (this.uniId !=null){
            loadingDialog.show();
            this.firestore.collection("uniCollection").document(this.uniId).get(1)
                    .addOnSuccessListener(new TaskSuccessHandler(this,8))
                    .addOnFailureListener(new TaskFailureHandler(this,4));

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        FirebaseAuth.getInstance();

        listView = findViewById(R.id.classListView);
        setSupportActionBar(findViewById(R.id.myToolbar));
        uniName = getIntent().getStringExtra("uniName");
        uniId = getIntent().getStringExtra("uniId");
        if( uniName != null) {
            getSupportActionBar().setTitle(uniName);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        firestore = FirebaseFirestore.getInstance();
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loaddata);
        // Not cancelable, so back or an outside tap cannot close the dialog; only code can dismiss
        // it.
        loadingDialog.setCancelable(false);
        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawableResource(R.drawable.slide_background);
        // -2 is WRAP_CONTENT for both width and height. The window exists only after
        // setContentView, which is why this comes after it.
        loadingDialog.getWindow().setLayout(-2, -2);
        // A new instance has loadState 0, so the first load runs unless searchPapers has already
        // set it to 1.
        if(loadState != 1){
            firestore.enableNetwork()
                    .addOnCompleteListener(new PaperLoadListener(this,1));
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu,menu);

        MenuItem menuItem = menu.findItem(R.id.search_bar);

        SearchView searchView = (SearchView)menuItem.getActionView();
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchQueryListener(this,0));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
