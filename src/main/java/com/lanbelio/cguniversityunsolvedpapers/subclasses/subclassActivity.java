/*
 * Shows and searches the subjects of one class of one university, stored in Firestore. onCreate
 * reads the uniId and className extras and builds a loading dialog that cannot be cancelled.
 * Unless listState is 4, it then calls enableNetwork with a LoadCompleteListener. fetchSubjects
 * reads the document uniCollection/{uniId}/{className}/sbList and passes the result to
 * TaskSuccessHandler or SubjectFailureListener. filterSubjects handles search text and sets
 * listState to 4. The listener classes get this activity, and its fields are public, so items,
 * firestore, listState and loadingDialog are open to them.
 */
package com.lanbelio.cguniversityunsolvedpapers.subclasses;

import app.listeners.SubjectSearchListener;
import app.listeners.TaskSuccessHandler;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Objects;

import subjects.LoadCompleteListener;
import subjects.SubjectFailureListener;
import search.SearchQueryListener;

public class subclassActivity extends AppCompatActivity {
    public ListView listView;
    public Dialog loadingDialog;
    /**
     * filterSubjects sets this to 4; onCreate skips its first network-enable load when the value
     * is 4.
     */
    public int listState=0;
    /**
     * Mode passed to LoadCompleteListener when the search text is empty.
     */
    public static final int defaultSortMode=0;
    public String uniId,className;
    public FirebaseFirestore firestore;
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subclass);
        listView = findViewById(R.id.recyclerView);
        Toolbar toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        firestore=FirebaseFirestore.getInstance();
        getIntent().getStringExtra("uniName");
        uniId=getIntent().getStringExtra("uniId");
        className=getIntent().getStringExtra("className");
        // Without a className the toolbar keeps its default title.
        if (className!=null){
            getSupportActionBar().setTitle(className);
        }
        loadingDialog =new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_progress_dialog);
        // With cancelable false, back or an outside touch cannot dismiss the dialog while data
        // loads.
        loadingDialog.setCancelable(false);
        // getWindow can return null, so requireNonNull fails fast before the background and the
        // wrap-content size are set.
        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawableResource(R.drawable.progress_drawable);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        if(listState!=4){
            firestore.enableNetwork()
                    .addOnCompleteListener(new LoadCompleteListener(subclassActivity.this,1));
        }
    }
    /**
     * Clears items even when uniId or className is missing, so the list empties. The dialog is
     * shown, and the query sent, only when both are present.
     */
    public final void fetchSubjects() {
        items.clear();
        if (uniId != null && className != null) {
            // Displaying Loading alert box
            loadingDialog.show();
            firestore.collection("uniCollection").document(uniId).collection(className).document("sbList").get(1)
                    .addOnSuccessListener(new TaskSuccessHandler(subclassActivity.this,12))
                    .addOnFailureListener(new SubjectFailureListener(subclassActivity.this,1));
        }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main, menu);
        MenuItem menuItem = menu.findItem(R.id.search_bar);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(subclassActivity.this,1));
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Empty text reloads the full list through LoadCompleteListener with defaultSortMode. Other
     * text is normalised to one capital letter followed by lowercase, so "mATHS" becomes "Maths"
     * and "m" becomes "M", then handed to SubjectSearchListener. Both paths first wait for pending
     * Firestore writes. s must not be null.
     */
    public static void filterSubjects(subclassActivity subjectSubActivity, String s) {
        subjectSubActivity.items.clear();
        // Set for every query, including the empty one.
        subjectSubActivity.listState=4;
        if (s.length()>0) {
            final String finalSearchValue =""+s.substring(0, 1).toUpperCase()+s.substring(1).toLowerCase();
            if(subjectSubActivity.uniId!=null&&subjectSubActivity.className!=null){
                subjectSubActivity.firestore.waitForPendingWrites().addOnCompleteListener(new SubjectSearchListener(subjectSubActivity, finalSearchValue,8));

            }

        }
        else {
            subjectSubActivity.firestore.waitForPendingWrites().addOnCompleteListener(new LoadCompleteListener(subjectSubActivity,defaultSortMode));
        }
    }

}
