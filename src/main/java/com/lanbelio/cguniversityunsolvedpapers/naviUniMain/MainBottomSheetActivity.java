/*
 * Collects the details of a paper to upload. These are a university, course and branch chosen from
 * dropdowns, a title, year, code and description, and a file picked through a GetContent launcher.
 * onCreate binds every view and gets Storage, Auth and Firestore handles. It builds a
 * non-cancelable loading dialog and resets the selection fields and text inputs. It then shows the
 * dialog and reads the "University" document from "uniCollection", and that read's completion goes
 * to a TaskCompleteListener. University selection is handled by MainBottomSheetItemClickListener,
 * and the pick button and header image by MainBottomSheetClickListener. The picker result is
 * handled by CallbackDispatcher. Each of these receives the activity, so its public fields are the
 * shared state.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import app.listeners.CallbackDispatcher;
import app.listeners.TaskCompleteListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui2.MainBottomSheetClickListener;
import app.ui2.MainBottomSheetItemClickListener;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import compat.ArrayAdapterList;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class MainBottomSheetActivity extends AppCompatActivity {
    /**
     * Backing lists for the dropdowns and the picked files. They are final, so they are cleared
     * and refilled rather than replaced.
     */
    public final ArrayList universities;
    public FirebaseFirestore firestore;
    public FirebaseAuth auth;
    public Dialog loadingDialog;
    public StorageReference storageRef;

    public AutoCompleteTextView universityDropdown;
    public AutoCompleteTextView courseDropdown;
    public AutoCompleteTextView branchDropdown;
    public TextInputEditText paperTitleInput;
    public TextInputEditText paperYearInput;
    public TextInputEditText paperCodeInput;
    public EditText descriptionInput;

    public Button submitButton;
    public Button pickButton;
    public TextView statusText;
    public ArrayAdapterList semesterAdapter;
    public String selectedUniId;
    public String selectedSemester;
    public String selectedBranch;
    public String selectedSubject;
    public String selectedYear;
    public TextInputLayout paperTitleLayout;
    public TextInputLayout paperYearLayout;
    public TextInputLayout paperCodeLayout;
    public ActivityResultLauncher pickerLauncher;

    public final ArrayList courses;
    public final ArrayList branches;
    public ArrayAdapterList courseAdapter;

    public ArrayAdapterList uniAdapter;
    public final ArrayList uploadedFiles;
    public String selectedCourse;

    {
        this.universities = new ArrayList<>();
        this.courses = new ArrayList<>();
        this.branches = new ArrayList<>();
        this.uploadedFiles = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
        setContentView(R.layout.bbsheet_layout);
        ImageView imageView = findViewById(R.id.headerImage);
        this.universityDropdown = findViewById(R.id.universityDropdown);
        TextInputLayout textInputLayout = findViewById(R.id.MuniversityDropdown);
        this.paperTitleLayout = findViewById(R.id.paperTitleLayout);
        this.paperTitleInput = findViewById(R.id.input_paper_title);
        this.branchDropdown = findViewById(R.id.BranchDropdown);
        TextInputLayout textInputLayout2 = findViewById(R.id.bbranchDropdown);
        this.paperYearLayout = findViewById(R.id.paperYearLayout);
        this.paperYearInput = findViewById(R.id.input_paper_year);
        this.courseDropdown = findViewById(R.id.coursedropdown);
        TextInputLayout textInputLayout3 = findViewById(R.id.ccourseDropdown);
        this.paperCodeLayout = findViewById(R.id.paperCodeLayout);
        this.paperCodeInput = findViewById(R.id.input_paper_code);
        this.descriptionInput = findViewById(R.id.input_description);
        this.submitButton = findViewById(R.id.btnSubmit);
        this.pickButton = findViewById(R.id.pickButton);
        this.statusText = findViewById(R.id.statusText);
        this.storageRef = FirebaseStorage.getInstance().getReference();
        (auth = FirebaseAuth.getInstance()).getClass();
        this.firestore = FirebaseFirestore.getInstance();
        // Not cancelable and sized to wrap its content, the same loading dialog setup as the other
        // screens.
        this.loadingDialog = new Dialog(this);
        this.loadingDialog.setContentView(R.layout.loaddata);
        this.loadingDialog.setCancelable(false);
        Objects.requireNonNull(this.loadingDialog.getWindow()).setBackgroundDrawableResource((int) R.drawable.slide_background);
        this.loadingDialog.getWindow().setLayout(-2, -2);
        this.pickButton.setOnClickListener(new MainBottomSheetClickListener(this,0));
        // Activity result launchers must be registered before the activity reaches STARTED, which
        // is why this is done in onCreate. The chosen content is delivered to CallbackDispatcher.
        this.pickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new CallbackDispatcher(this,25));
        // The file list, the selections and the three inputs start empty, so the form opens blank.
        this.uploadedFiles.clear();
        this.selectedUniId = null;
        this.selectedCourse = null;
        this.selectedBranch = null;
        this.selectedSubject = null;
        this.selectedYear = null;
        this.paperTitleInput.getEditableText().clear();
        this.paperYearInput.getEditableText().clear();
        this.paperCodeInput.getEditableText().clear();
        // Nothing in onCreate assigns courseAdapter or semesterAdapter before this point. On a new
        // instance both are null, and the null checks skip the clear.
        ArrayAdapterList arrayAdapterList = this.courseAdapter;
        if (arrayAdapterList != null) {
            arrayAdapterList.clear();
        }
        ArrayAdapterList arrayAdapterList2 = this.semesterAdapter;
        if (arrayAdapterList2 != null) {
            arrayAdapterList2.clear();
        }
        // The dialog goes up before the read starts, and since it is not cancelable it stays until
        // code dismisses it.
        this.loadingDialog.show();
        this.firestore.collection("uniCollection")
                .document("University")
                .get(1)
                .addOnCompleteListener(new TaskCompleteListener(this,8));
        // The dropdown listener is attached after the read has started. The university list is
        // filled only when the read completes.
        this.universityDropdown.setOnItemClickListener(new MainBottomSheetItemClickListener(this,1));
        // The header image shares MainBottomSheetClickListener with the pick button, told apart by
        // code 1 versus 0.
        imageView.setOnClickListener(new MainBottomSheetClickListener(this,1));
    }

}
