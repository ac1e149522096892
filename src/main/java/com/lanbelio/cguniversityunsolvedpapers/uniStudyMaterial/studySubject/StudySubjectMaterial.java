/*
 * Lists the study material for the subject currently selected in SubjectCatalog. onCreate sets up
 * a vertical RecyclerView and empties the static materialList. It then reads the studyMatList
 * document whose id is the selected SubjectItem's id and passes the result to TaskSuccessHandler
 * or TaskFailureHandler. The toolbar search box passes queries to SearchQueryListener.
 */
package com.lanbelio.cguniversityunsolvedpapers.uniStudyMaterial.studySubject;

import app.listeners.TaskFailureHandler;
import app.listeners.TaskSuccessHandler;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;
import java.util.Objects;

import search.SearchQueryListener;

import materials.SubjectCatalog;
import materials.SubjectItem;

public class StudySubjectMaterial extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Static, so its contents outlive this activity; onCreate clears it before each fetch so
     * entries from an earlier subject do not linger.
     */
    public static final ArrayList materialList = new ArrayList<>();
    public FirebaseFirestore firestore;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_subject_material);
        recyclerView = findViewById(R.id.recyclerView3);
        FirebaseStorage.getInstance().getReference();
        // Setup the firebase connection//
        firestore = FirebaseFirestore.getInstance();
        // Setup the FirebaseAuth//
        FirebaseAuth.getInstance();
        Toolbar tb = findViewById(R.id.Toolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Study Material");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        // Lays the material rows out top to bottom.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        materialList.clear();
        // Precondition: SubjectCatalog.selectedPosition must be a valid index into
        // SubjectCatalog.subjects, and that element must be a SubjectItem, whose id names the
        // document.
        firestore.collection("studyMatList")
                .document(((SubjectItem) SubjectCatalog.subjects.get(SubjectCatalog.selectedPosition)).id)
                .get(1)
                .addOnSuccessListener(new TaskSuccessHandler(StudySubjectMaterial.this,13))
                .addOnFailureListener(new TaskFailureHandler(StudySubjectMaterial.this,7));
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search_bar_layout, menu);
        MenuItem menuItem = menu.findItem(R.id.search_bar2);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // Stops the search box from holding focus when the menu is first built.
        searchView.clearFocus();
        // The same listener class serves subclassActivity with 1; here it gets 2.
        searchView.setOnQueryTextListener(new SearchQueryListener(StudySubjectMaterial.this,2));
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
