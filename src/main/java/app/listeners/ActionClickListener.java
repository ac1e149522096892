/*
 * Handles one click by running one of five actions, chosen by the int passed last to the
 * constructor: check and upload a paper from the year screen, re-authenticate before deleting an
 * account, check and upload a paper from the bottom sheet, upload a requested syllabus, or open a
 * material link. The three Object fields have no fixed type; each case casts them to the classes
 * it expects, so a listener built with the wrong objects for its int throws ClassCastException
 * only when clicked. Upload cases create and show a ProgressDialog and hand it, with the storage
 * reference, to the success, progress and failure listeners they register.
 */
package app.listeners;

import authcalls.ReauthenticateCall;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.authentication.deleteAccount;
import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.requestForUniversity;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.webUrlPdfOpener;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import links.PaperLink;
import links.PaperLinkHolder;
import materials.MaterialAdapter;

import java.util.Objects;
import java.util.regex.Pattern;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 year upload, 1 account deletion, 2 bottom-sheet upload, 3
     * syllabus request, any other value opens a link.
     */
    public final int type;
    /**
     * The object the action works on: yearActivity, deleteAccount, MainBottomSheetActivity,
     * requestForUniversity or MaterialAdapter, depending on type.
     */
    public final Object target;
    /**
     * A file Uri for the upload cases, the FirebaseUser for case 1, and a PaperLink for the
     * default case.
     */
    public final Object fileUri;
    /**
     * A timestamp or name String for the upload cases, a FirebaseAuth for case 1, and a
     * PaperLinkHolder for the default case.
     */
    public final Object payload;

    /**
     * Arguments are stored in order as target, fileUri and payload whatever their parameter names
     * say; for example, case 0 expects (yearActivity, file Uri, timestamp String, 0).
     */
    public ActionClickListener(Object file, Object originalYearName, Object timestamp, int i) {
        this.type = i;

        this.target = file;
        this.fileUri = originalYearName;
        this.payload = timestamp;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object extra = this.payload;
        Object source = this.fileUri;
        Object owner = this.target;

        // Within each upload case the checks run in a fixed order and stop at the first failure,
        // so the user sees one error at a time and the login check comes only after the form
        // checks pass.
        switch (i) {
            case 0:
                yearActivity yearactivity = (yearActivity) owner;
                // An input holding only spaces counts as empty because of the trim.
                if (yearactivity.yearInput.getText().toString().trim().isEmpty()) {
                    yearactivity.yearInput.setError("Enter Year");
                    return;
                }
                if (yearactivity.fileNameText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(yearactivity, "Please select a file", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The duplicate check compares the name as it is stored below, trimmed and
                // uppercased.
                if (yearactivity.yearList.contains(yearactivity.yearInput.getText().toString().toUpperCase().trim())) {
                    yearactivity.yearInput.setError("Year Already Exists ");
                    return;
                }
                // With no signed-in user the sign-up screen opens and the upload is dropped; it
                // does not resume after login.
                if (yearactivity.auth.getCurrentUser() == null) {
                    Toast.makeText(yearactivity, "Please login first, then press it", Toast.LENGTH_SHORT).show();
                    yearactivity.startActivity(new Intent(yearactivity, signUpActivity.class));
                    return;
                }
                // Any character other than a letter, digit, space or parenthesis rejects the name:
                // "2020 (A)" passes, "2020-21" fails.
                if (Pattern.matches(".*[^a-zA-Z\\d ()].*", yearactivity.yearInput.getText().toString().trim())) {
                    Toast.makeText(yearactivity, "Special characters not allowed, only text, digit and () are allowed", Toast.LENGTH_SHORT).show();
                    return;
                }
                String originalYearName = yearactivity.yearInput.getText().toString().toUpperCase().trim();
                Uri fileUri = (Uri) source;
                String timestamp = (String) extra;
                // Returns with no message; no dialog has been shown yet, so nothing needs
                // dismissing.
                if (yearactivity.uniId == null || yearactivity.className == null || yearactivity.subjectId == null) {
                    return;
                }
                ProgressDialog progressDialog = new ProgressDialog(yearactivity);
                progressDialog.setTitle("Uploading File..please wait ..");
                progressDialog.show();
                progressDialog.setCancelable(false);
                // This check runs after the dialog is visible, so it must dismiss the dialog
                // before returning or the non-cancelable dialog would stay on screen.
                if (yearactivity.uniId == null || yearactivity.uniName == null || yearactivity.className == null || yearactivity.subjectId == null || yearactivity.subjectName == null || originalYearName == null) {
                    progressDialog.dismiss();
                    return;
                }
                // Parts are joined with no separator; uniName "ABC", className "BSc", subjectName
                // "Math" and year "2020" give "ABCBScMath2020_<millis>.pdf", and the millis keep
                // repeated uploads apart.
                String fileName = yearactivity.uniName + yearactivity.className + yearactivity.subjectName + originalYearName + "_" + System.currentTimeMillis() + ".pdf";
                com.google.firebase.storage.StorageReference fileReference = yearactivity.storageRef.child("upload/" + fileName);
                com.google.firebase.storage.UploadTask uploadTask = fileReference.putFile(fileUri);
                // The final argument is 0 here and 1 in the bottom-sheet case, matching which
                // activity is passed as the first argument.
                UploadSuccessListener2 uploadSuccessListener2 = new UploadSuccessListener2(yearactivity, fileReference, originalYearName, timestamp, progressDialog, 0);
                uploadTask.successManager.addListener(null, null, uploadSuccessListener2);
                uploadTask.progressManager.addListener(null, null, new DialogHolder(progressDialog, 0));
                uploadTask.failureManager.addListener(null, null, new WriteFailureListener(yearactivity, progressDialog, 0));
                return;
            case 1:
                deleteAccount deleteaccount = (deleteAccount) owner;
                // An empty password returns without any message or dialog.
                if (Objects.requireNonNull(deleteaccount.passwordLayout.getEditText()).getText().toString().isEmpty()) {
                    return;
                }
                // source must be the signed-in user and also castable to UserSession, whose fields
                // supply the email.
                com.google.firebase.auth.FirebaseUser user = (com.google.firebase.auth.FirebaseUser) source;
                app.auth.internal.UserSession userImpl = (app.auth.internal.UserSession) user;
                String email = userImpl.info.email;
                Objects.requireNonNull(email);
                String password = deleteaccount.passwordLayout.getEditText().getText().toString();
                // checkNotEmpty throws IllegalArgumentException on an empty value, so a user
                // without an email fails here, before the deleting dialog appears.
                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(password);
                Preconditions.checkNotEmpty(email);
                if (TextUtils.isEmpty(password) && TextUtils.isEmpty(null)) {
                    throw new IllegalArgumentException("Cannot create an EmailAuthCredential without a password or emailLink.");
                }
                // Indeterminate dialog shown for the whole re-authenticate-then-delete sequence
                // and handed to the completion listener.
                ProgressDialog deletingDialog = ProgressDialog.show(deleteaccount, "", "Deleting Please wait...", true);
                // Resolves the FirebaseAuth of the FirebaseApp the user belongs to, by that app's
                // name, so re-authentication runs against the same app as the user.
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(com.google.firebase.FirebaseApp.getInstance(userImpl.appName));
                // Re-authenticate the user with the entered password before deleting
                EmailAuthCredential credential = new EmailAuthCredential(email, password, null, null, false);
                Task reauthTask;
                // The password was checked non-empty above, so this branch is the one taken; it
                // calls ReauthenticateCall with false and the sign-in reCAPTCHA token.
                if ("password".equals(!TextUtils.isEmpty(credential.password) ? "password" : "emailLink")) {
                    reauthTask = new ReauthenticateCall(firebaseAuth, false, user, credential, 0).execute(firebaseAuth, firebaseAuth.tenantId, firebaseAuth.signInRecaptchaToken);
                } else {
                    String emailLink = credential.signInLink;
                    Preconditions.checkNotEmpty(emailLink);
                    reauthTask = firebaseAuth.isSignInWithEmailLink(emailLink) ? Tasks.forException(zzadg.zza(new Status(17072)))
                            : new ReauthenticateCall(firebaseAuth, true, user, credential, 0).execute(firebaseAuth, firebaseAuth.tenantId, firebaseAuth.emailActionRecaptchaToken);
                }
                // This method returns at once; what follows re-authentication, including the
                // deleting dialog it holds, is left to FollowUpCompleteListener, which gets the
                // payload cast to FirebaseAuth, the user and the dialog.
                reauthTask.addOnCompleteListener(new FollowUpCompleteListener(deleteaccount, (FirebaseAuth) extra, user, deletingDialog, 1));
                return;
            case 2:
                MainBottomSheetActivity mainBottomSheetActivity = (MainBottomSheetActivity) owner;
                // The three dropdown selections are required in the order university, class,
                // subject.
                if (mainBottomSheetActivity.selectedUniId == null) {
                    Toast.makeText(mainBottomSheetActivity, "Please Select University Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mainBottomSheetActivity.selectedBranch == null) {
                    Toast.makeText(mainBottomSheetActivity, "Please Select Class Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mainBottomSheetActivity.selectedSubject == null) {
                    Toast.makeText(mainBottomSheetActivity, "Please Select Subject Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Choosing "Other" makes the matching typed field required: university reads
                // paperTitleInput, class reads paperYearInput and subject reads paperCodeInput.
                if (mainBottomSheetActivity.selectedUniId.equals("Other") && mainBottomSheetActivity.paperTitleInput.getEditableText().toString().trim().isEmpty()) {
                    mainBottomSheetActivity.paperTitleInput.setError("Please Enter University Name");
                    return;
                }
                if (Objects.equals(mainBottomSheetActivity.selectedBranch, "Other") && mainBottomSheetActivity.paperYearInput.getEditableText().toString().trim().isEmpty()) {
                    mainBottomSheetActivity.paperYearInput.setError("Please Enter Class Name");
                    return;
                }
                if (Objects.equals(mainBottomSheetActivity.selectedSubject, "Other") && mainBottomSheetActivity.paperCodeInput.getEditableText().toString().trim().isEmpty()) {
                    mainBottomSheetActivity.paperCodeInput.setError("Please Enter Subject Name");
                    return;
                }
                // descriptionInput holds the year name in this case.
                if (mainBottomSheetActivity.descriptionInput.getText().toString().trim().isEmpty()) {
                    mainBottomSheetActivity.descriptionInput.setError("Enter Year");
                    return;
                }
                if (mainBottomSheetActivity.statusText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mainBottomSheetActivity, "Please select a file", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The duplicate check compares the year as it is stored below, trimmed and
                // uppercased, against universities.
                if (mainBottomSheetActivity.universities.contains(mainBottomSheetActivity.descriptionInput.getText().toString().toUpperCase().trim())) {
                    mainBottomSheetActivity.descriptionInput.setError("Year Already Exists ");
                    return;
                }
                if (mainBottomSheetActivity.auth.getCurrentUser() == null) {
                    Toast.makeText(mainBottomSheetActivity, "Please login first, then press it", Toast.LENGTH_SHORT).show();
                    mainBottomSheetActivity.startActivity(new Intent(mainBottomSheetActivity, signUpActivity.class));
                    return;
                }
                if (Pattern.matches(".*[^a-zA-Z\\d ()].*", mainBottomSheetActivity.descriptionInput.getText().toString().trim())) {
                    Toast.makeText(mainBottomSheetActivity, "Special characters not allowed, only text, digit and () are allowed", Toast.LENGTH_SHORT).show();
                    return;
                }
                String yearName = mainBottomSheetActivity.descriptionInput.getText().toString().toUpperCase().trim();
                Uri selectedFile = (Uri) source;
                String createdAt = (String) extra;
                // Silent return before the dialog is created.
                if (mainBottomSheetActivity.selectedUniId == null || mainBottomSheetActivity.selectedSubject == null || mainBottomSheetActivity.selectedBranch == null) {
                    return;
                }
                ProgressDialog uploadDialog = new ProgressDialog(mainBottomSheetActivity);
                uploadDialog.setTitle("Uploading File..please wait ..");
                uploadDialog.show();
                uploadDialog.setCancelable(false);
                // For "Other" the typed text overwrites selectedCourse or selectedYear; otherwise
                // those fields keep whatever value they already had, while selectedSemester is
                // always reassigned, to typed text or to selectedBranch.
                if (Objects.equals(mainBottomSheetActivity.selectedUniId, "Other")) {
                    mainBottomSheetActivity.selectedCourse = mainBottomSheetActivity.paperTitleInput.getEditableText().toString().trim();
                }
                if (Objects.equals(mainBottomSheetActivity.selectedSubject, "Other")) {
                    mainBottomSheetActivity.selectedYear = mainBottomSheetActivity.paperCodeInput.getEditableText().toString().trim();
                }
                if (Objects.equals(mainBottomSheetActivity.selectedBranch, "Other")) {
                    mainBottomSheetActivity.selectedSemester = mainBottomSheetActivity.paperYearInput.getEditableText().toString().trim();
                } else {
                    mainBottomSheetActivity.selectedSemester = mainBottomSheetActivity.selectedBranch;
                }
                // If selectedCourse or selectedYear is still null at this point, the upload is
                // abandoned after the dialog has appeared, so it is dismissed here.
                if (mainBottomSheetActivity.selectedUniId == null || mainBottomSheetActivity.selectedCourse == null || mainBottomSheetActivity.selectedBranch == null || mainBottomSheetActivity.selectedSubject == null || mainBottomSheetActivity.selectedYear == null || yearName == null) {
                    uploadDialog.dismiss();
                    return;
                }
                // The path uses selectedSemester, the typed class name for "Other", e.g.
                // "upload/ABCMScPhysics2020_<millis>.pdf".
                com.google.firebase.storage.StorageReference paperReference = mainBottomSheetActivity.storageRef.child("upload/" + mainBottomSheetActivity.selectedCourse + mainBottomSheetActivity.selectedSemester + mainBottomSheetActivity.selectedYear + yearName + "_" + System.currentTimeMillis() + ".pdf");
                com.google.firebase.storage.UploadTask paperUpload = paperReference.putFile(selectedFile);
                // Carries the uppercased year name and the creation timestamp from the payload so
                // the success step can record them.
                UploadSuccessListener2 bottomSheetListener = new UploadSuccessListener2(mainBottomSheetActivity, paperReference, yearName, createdAt, uploadDialog, 1);
                paperUpload.successManager.addListener(null, null, bottomSheetListener);
                DialogHolder dialogHolder = new DialogHolder(uploadDialog, 1);
                paperUpload.progressManager.addListener(null, null, dialogHolder);
                paperUpload.failureManager.addListener(null, null, new WriteFailureListener(mainBottomSheetActivity, uploadDialog, 1));
                return;
            case 3:
                // This request flow checks only the name, the chosen file and login; it has no
                // duplicate or character check.
                requestForUniversity requestforuniversity = (requestForUniversity) owner;
                if (requestforuniversity.nameInput.getText().toString().trim().isEmpty()) {
                    requestforuniversity.nameInput.setError("Please Enter University Name");
                    return;
                }
                if (requestforuniversity.statusView.getText().toString().trim().isEmpty()) {
                    Toast.makeText(requestforuniversity, "Please select a file", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (requestforuniversity.auth.getCurrentUser() == null) {
                    // The login check again opens sign-up and drops the request.
                    Toast.makeText(requestforuniversity, "Login Requard", Toast.LENGTH_SHORT).show();
                    requestforuniversity.startActivity(new Intent(requestforuniversity, signUpActivity.class));
                    return;
                }
                // Unlike the upload cases, this dialog is not made non-cancelable.
                ProgressDialog requestDialog = new ProgressDialog(requestforuniversity);
                requestDialog.setTitle("Uploading file....");
                requestDialog.show();
                String makeName = (String) extra;
                // The stored name holds only the current millis, for example
                // "ReQUniSyllabus/<millis>.pdf", so the university name reaches the success step
                // only through makeName.
                com.google.firebase.storage.StorageReference syllabusReference = requestforuniversity.storageRef.child("ReQUniSyllabus/" + System.currentTimeMillis() + ".pdf");
                com.google.firebase.storage.UploadTask syllabusUpload = syllabusReference.putFile((Uri) source);
                // Receives the payload string, the reference and the dialog; only success and
                // progress listeners are registered for this upload.
                UploadSuccessListener successListener = new UploadSuccessListener(requestforuniversity, syllabusReference, makeName, requestDialog);
                syllabusUpload.successManager.addListener(null, null, successListener);
                DialogHolder dialogHolder2 = new DialogHolder(requestDialog, 2);
                syllabusUpload.progressManager.addListener(null, null, dialogHolder2);
                return;
            default:
                MaterialAdapter materialAdapter = (MaterialAdapter) owner;
                // Any URL containing ".pdf" anywhere, such as a path ending in "paper.pdf", opens
                // in the in-app viewer; everything else goes to a generic VIEW intent.
                String url = ((PaperLink) source).url;
                if (url.contains(".pdf")) {
                    PaperLinkHolder holder = (PaperLinkHolder) extra;
                    // The viewer is started from the row view's context, with the URL under the
                    // "pdfUrl" extra.
                    Intent intent = new Intent(holder.itemView.getContext(), webUrlPdfOpener.class);
                    intent.putExtra("pdfUrl", url);
                    holder.itemView.getContext().startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(url));
                ((Context) materialAdapter.context).startActivity(intent2);
                return;
        }
    }
}
