/*
 * Lists the years of one subject and offers a PDF upload. onCreate reads the extras and takes the
 * Firebase Auth, Firestore and Storage handles. It then builds a non-cancelable loading dialog and
 * an upload dialog. Their buttons go to YearClickListener kinds 0–2 and ActionClickListener kind
 * 0, and a GetContent picker reports through CallbackDispatcher kind 24. Loading starts by
 * enabling the Firestore network, and TaskCompleteListener kind 0 carries on from there. The
 * public fields are the state those listeners share with this activity.
 */
package com.lanbelio.cguniversityunsolvedpapers.years;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import app.listeners.ActionClickListener;
import app.listeners.CallbackDispatcher;
import app.listeners.TaskCompleteListener;
import app.listeners.YearClickListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.lanbelio.cguniversityunsolvedpapers.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Years of one subject (extras uniName, uniId, className, subClassName, subClassId). The list comes
 * from uniCollection/{uniId}/{className}/{subClassId} (yrno, yr{i}_id); a row opens the paper. The
 * upload dialog takes a year and a picked PDF and submits it through ActionClickListener 0.
 * Several fields are one thing under two names used by different listeners: className = clName,
 * subjectId = sbId, subjectName = sbName, yearInput = nameInput, fileNameText = selectedFileText,
 * yearList = papersId.
 */
public class yearActivity extends AppCompatActivity {

    /**
     * Each alias pair is set once from the same extra. They are separate String fields, so
     * assigning one later does not change the other.
     */
    public String uniId, uniName, className, clName, subjectId, sbId, subjectName, sbName;
    public final ArrayList papers = new ArrayList<>();
    public final ArrayList papersId = new ArrayList<>();
    /**
     * Unlike the String aliases, yearList is the very same list object as papersId, so changes
     * through either name show in both.
     */
    public final ArrayList yearList = papersId;
    public ListView listView;
    public Dialog loadingDialog;
    public Dialog uploadDialog;
    /**
     * Both names refer to the single EditText found on the upload dialog.
     */
    public EditText yearInput, nameInput;
    public TextView fileNameText, selectedFileText;
    public Button submitButton;
    public ActivityResultLauncher pdfPickerLauncher;
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    public StorageReference storageRef;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year);
        listView = findViewById(R.id.yearListView);
        setSupportActionBar(findViewById(R.id.yearToolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        uniName = getIntent().getStringExtra("uniName");
        uniId = getIntent().getStringExtra("uniId");
        // The chained assignment gives className and clName the same value, null when the extra is
        // absent.
        className = clName = getIntent().getStringExtra("className");
        subjectName = sbName = getIntent().getStringExtra("subClassName");
        subjectId = sbId = getIntent().getStringExtra("subClassId");
        // Without the extra, the toolbar keeps its default title.
        if (subjectName != null) {
            getSupportActionBar().setTitle(subjectName);
        }

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        storageRef = FirebaseStorage.getInstance().getReference();

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_progress_dialog);
        loadingDialog.setCancelable(false);
        // requireNonNull throws at once if the dialog has no window, rather than failing later at
        // setLayout.
        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawableResource(R.drawable.progress_drawable);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        uploadDialog = new Dialog(this);
        uploadDialog.setContentView(R.layout.dialog_year_upload);
        uploadDialog.setCancelable(false);
        Objects.requireNonNull(uploadDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The upload views are looked up on the dialog, so this must follow its setContentView.
        yearInput = nameInput = uploadDialog.findViewById(R.id.yearUploadInput);
        fileNameText = selectedFileText = uploadDialog.findViewById(R.id.yearUploadFile);
        submitButton = uploadDialog.findViewById(R.id.yearSubmitButton);
        uploadDialog.findViewById(R.id.yearPickButton).setOnClickListener(new YearClickListener(this, 1));
        uploadDialog.findViewById(R.id.yearCancelButton).setOnClickListener(new YearClickListener(this, 0));
        // Until a PDF is picked, submitting only runs the form checks ("Please select a file").
        submitButton.setOnClickListener(new ActionClickListener(this, null, "", 0));
        findViewById(R.id.yearUploadButton).setOnClickListener(new YearClickListener(this, 2));
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it sits in onCreate. Registering later throws IllegalStateException.
        pdfPickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new CallbackDispatcher(this, 24));

        papers.clear();
        papersId.clear();
        // An OnCompleteListener fires whether enableNetwork succeeds or fails, so the kind 0
        // listener runs in both cases.
        firestore.enableNetwork().addOnCompleteListener(new TaskCompleteListener(this, 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
