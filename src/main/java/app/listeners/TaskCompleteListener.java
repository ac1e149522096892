/*
 * Runs one task-completion callback chosen by the int given at construction: reload year data,
 * finish a wakeful intent, resolve a bind request, cancel a scheduled future, start a PDF
 * download, report a password reset, finish sign-up, fill the contributor list, fill the
 * university dropdown, or apply saved profile edits. Several cases ignore whether the task
 * succeeded; the UI cases that check it show the task's exception message in a toast on failure.
 * Where requireNonNull guards task.getException(), a failed task with no exception ends in
 * NullPointerException instead of a toast.
 */
package app.listeners;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import com.google.firebase.messaging.BindRequest;
import com.google.firebase.messaging.WakeLockHolder;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.authentication.forgetPassActivity;
import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;
import com.lanbelio.cguniversityunsolvedpapers.contributers.Contributors;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.profileView;
import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import contributorlist.ContributorAdapter;
import contributorlist.ContributorItem;
import app.pdfviewer.PdfDownloadTask;
import app.pdfviewer.PdfOpenerSeekListener;
import app.model.UniversityItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;

/**
 * Completion callback whose type fixes target's class: 0 yearActivity, 1 Intent, 2 BindRequest, 3
 * ScheduledFuture, 4 pdfOpenerClass, 5 forgetPassActivity, 6 signUpActivity, 7 Contributors, 8
 * MainBottomSheetActivity, any other profileView.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int type;
    public final Object target;

    /**
     * Only target and type are kept; the task itself arrives in onComplete.
     */
    public TaskCompleteListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        int mode = this.type;
        Object owner = this.target;

        switch (mode) {
            case 0:
                yearActivity yearactivity = (yearActivity) owner;
                // Runs whether or not the task succeeded; with any of the three ids null it does
                // nothing, and the loading dialog is not shown.
                if (yearactivity.uniId != null && yearactivity.className != null && yearactivity.subjectId != null) {
                    yearactivity.loadingDialog.show();
                    // The reloaded document goes to TaskSuccessHandler and errors go to
                    // TaskFailureHandler, both built with mode 0 and this activity.
                    yearactivity.firestore.collection("uniCollection").document(yearactivity.uniId).collection(yearactivity.className).document(yearactivity.subjectId).get(1).addOnSuccessListener(new TaskSuccessHandler(yearactivity, 0)).addOnFailureListener(new TaskFailureHandler(yearactivity, 0));
                    break;
                } else {
                    return;
                }
            case 1:
                // The task's outcome is ignored; the intent is always marked complete.
                WakeLockHolder.completeWakefulIntent((Intent) owner);
                return;
            case 2:
                ((BindRequest) owner).taskCompletionSource.trySetResult(null);
                return;
            case 3:
                ((ScheduledFuture) owner).cancel(false);
                return;
            case 4:
                pdfOpenerClass pdfOpener = (pdfOpenerClass) owner;
                // A failed task in this case shows its error in a toast.
                if (task.isSuccessful()) {
                    com.google.firebase.firestore.DocumentSnapshot pdfDocument = (com.google.firebase.firestore.DocumentSnapshot) task.getResult();
                    String url = (String) pdfDocument.get("url");
                    String uploaderName = (String) pdfDocument.get("name");
                    String userPic = (String) pdfDocument.get("UserPic");
                    // Stores the uploader's uid, or "" when the field is missing, because
                    // Objects.toString falls back to the given default for null.
                    pdfOpener.feedbackText = Objects.toString(pdfDocument.get("userUid"), "");
                    // A document with no url field gives a toast and leaves the viewer hidden.
                    if (url != null) {
                        // The viewer, page seek bar and page label are set up before the download
                        // is queued.
                        pdfOpener.pdfView = pdfOpener.findViewById(R.id.pdf_viewer);
                        pdfOpener.pageSeekBar.setVisibility(View.VISIBLE);
                        pdfOpener.pageNumberText.setVisibility(View.VISIBLE);
                        pdfOpener.pageSeekBar.getProgressDrawable().setColorFilter(-65536, PorterDuff.Mode.SRC_IN);
                        pdfOpener.pageSeekBar.getThumb().setColorFilter(-65536, PorterDuff.Mode.SRC_IN);
                        pdfOpener.pageSeekBar.setOnSeekBarChangeListener(new PdfOpenerSeekListener(pdfOpener));
                        pdfOpener.fileName = "";
                        StringBuilder pdfName = new StringBuilder();
                        pdfName.append(pdfOpener.uniName);
                        pdfName.append(pdfOpener.className);
                        pdfName.append(pdfOpener.subClassName);
                        // Both paths share one stem: uniName "ABC", className "BSc", subClassName
                        // "Math" and yearName "2020" give "ABCBScMath2020.pdf" and
                        // "ABCBScMath2020.txt".
                        String pdfPath = pdfName + pdfOpener.yearName + ".pdf";
                        StringBuilder outPath = new StringBuilder();
                        outPath.append(pdfOpener.uniName);
                        outPath.append(pdfOpener.className);
                        outPath.append(pdfOpener.subClassName);
                        String outputPath = outPath + pdfOpener.yearName + ".txt";
                        // The download runs off the main thread on a new single-thread executor
                        // stored on the activity.
                        pdfOpener.executor = Executors.newSingleThreadExecutor();
                        pdfOpener.executor.execute(new PdfDownloadTask(pdfOpener, outputPath, url, pdfPath, uploaderName, userPic));
                        return;
                    }
                    Toast.makeText(pdfOpener, "Oops! Pdf file not available ..Please Add pdf file", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(pdfOpener, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                return;
            case 5:
                forgetPassActivity forgetpassactivity = (forgetPassActivity) owner;
                if (task.isSuccessful()) {
                    Toast.makeText(forgetpassactivity, "Password generator link has been sent to your Email", Toast.LENGTH_SHORT).show();
                    return;
                }
                Throwable exception = task.getException();
                Objects.requireNonNull(exception);
                Toast.makeText(forgetpassactivity, exception.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            case 6:
                signUpActivity signupactivity = (signUpActivity) owner;
                // A failed write of the user document shows its error and stays on this screen.
                if (!task.isSuccessful()) {
                    Toast.makeText(signupactivity, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                    signupactivity.progressBar.setVisibility(View.INVISIBLE);
                    return;
                }
                // On success the main screen opens and this one finishes, so Back does not return
                // to sign-up.
                Toast.makeText(signupactivity, "You have Successfully Registered", Toast.LENGTH_SHORT).show();
                signupactivity.progressBar.setVisibility(View.INVISIBLE);
                signupactivity.startActivity(new Intent(signupactivity.getApplicationContext(), MainNewActivity.class));
                signupactivity.finish();
                return;
            case 7:
                Contributors contributors = (Contributors) owner;
                // Each document becomes one ContributorItem, appended to the activity's list,
                // which is not cleared here.
                if (task.isSuccessful()) {
                    QuerySnapshot result = (QuerySnapshot) task.getResult();
                    Objects.requireNonNull(result);
                    Iterator iterator = result.iterator();
                    while (iterator.hasNext()) {
                        com.google.firebase.firestore.DocumentSnapshot document = (QueryDocumentSnapshot) iterator.next();
                        // The user id is the document's own id, the last segment of its path.
                        String userId = document.key.path.getLastSegment();
                        String contributorName = document.getString("name");
                        document.getString("email");
                        String profileUrl = document.getString("avatarUrl");
                        // Missing counters default to 0; stored values are read as Long and
                        // narrowed with intValue, so a stored number of another type throws
                        // ClassCastException.
                        int approved = document.get("approved") != null ? ((Long) document.get("approved")).intValue() : 0;
                        if (document.get("pending") != null) {
                            ((Long) document.get("pending")).intValue();
                        }
                        int rejected = document.get("rejected") != null ? ((Long) document.get("rejected")).intValue() : 0;
                        int uploads = document.get("uploads") != null ? ((Long) document.get("uploads")).intValue() : 0;
                        ContributorItem contributorItem = new ContributorItem();
                        contributorItem.approved = approved;
                        contributorItem.name = contributorName;
                        contributorItem.profileUrl = profileUrl;
                        contributorItem.rejected = rejected;
                        contributorItem.uploads = uploads;
                        contributorItem.userId = userId;
                        contributors.contributors.add(contributorItem);
                    }
                    // The adapter is built once after the loop and sees every item added.
                    ContributorAdapter contributorAdapter = new ContributorAdapter(contributors, contributors.contributors);
                    contributors.recyclerView.setAdapter(contributorAdapter);
                } else {
                    Throwable exception2 = task.getException();
                    Objects.requireNonNull(exception2);
                    Toast.makeText(contributors, exception2.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // The loading dialog is dismissed on both success and failure.
                contributors.loadingDialog.dismiss();
                return;
            case 8:
                MainBottomSheetActivity mainBottomSheetActivity = (MainBottomSheetActivity) owner;
                if (task.isSuccessful()) {
                    com.google.firebase.firestore.DocumentSnapshot universitiesDocument = (com.google.firebase.firestore.DocumentSnapshot) task.getResult();
                    // A count in "unino" of n reads fields uni1_id/uni1_name through
                    // unin_id/unin_name; unino 2 yields two items plus "Other", and a missing
                    // count yields only "Other".
                    if (universitiesDocument.exists()) {
                        Long l = (Long) universitiesDocument.get("unino");
                        // Items are appended to the activity's uploadedFiles list, which is not
                        // cleared first.
                        ArrayList universityList = mainBottomSheetActivity.uploadedFiles;
                        if (l != null) {
                            for (int index = 1; index <= l.intValue(); index++) {
                                universityList.add(new UniversityItem(universitiesDocument.getString("uni" + index + "_id"), universitiesDocument.getString("uni" + index + "_name")));
                            }
                        }
                        universityList.add(new UniversityItem("Other", "Other"));
                        mainBottomSheetActivity.uniAdapter = new compat.ArrayAdapterList(mainBottomSheetActivity, 0, universityList, 3);
                        mainBottomSheetActivity.universityDropdown.setAdapter(mainBottomSheetActivity.uniAdapter);
                        mainBottomSheetActivity.loadingDialog.dismiss();
                        return;
                    }
                    // A missing document clears any existing dropdown adapter before the error
                    // toast.
                    ArrayAdapter arrayAdapter = mainBottomSheetActivity.uniAdapter;
                    if (arrayAdapter != null) {
                        arrayAdapter.clear();
                    }
                    Toast.makeText(mainBottomSheetActivity, "Failed to load University", Toast.LENGTH_SHORT).show();
                    mainBottomSheetActivity.loadingDialog.dismiss();
                    return;
                }
                Throwable exception3 = task.getException();
                Objects.requireNonNull(exception3);
                Toast.makeText(mainBottomSheetActivity, exception3.getMessage(), Toast.LENGTH_SHORT).show();
                mainBottomSheetActivity.loadingDialog.dismiss();
                return;
            default:
                profileView profileview = (profileView) owner;
                // A failed save shows its error, hides the spinner and leaves the views as they were.
                if (!task.isSuccessful()) {
                    Toast.makeText(profileview, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                    profileview.progressBar.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(profileview, "Profile updated successfully", Toast.LENGTH_SHORT).show();
                // Each edited field is copied, trimmed, into its display view in these pairs:
                // fieldLayout to stateView, nameLayout to rollNumberView, phoneLayout to yearView,
                // addressLayout to collegeNameView, bioLayout to cityView.
                TextView textView = profileview.stateView;
                EditText editText = profileview.fieldLayout.getEditText();
                Objects.requireNonNull(editText);
                textView.setText(editText.getText().toString().trim());
                TextView textView2 = profileview.rollNumberView;
                EditText editText2 = profileview.nameLayout.getEditText();
                Objects.requireNonNull(editText2);
                textView2.setText(editText2.getText().toString().trim());
                TextView textView3 = profileview.yearView;
                EditText editText3 = profileview.phoneLayout.getEditText();
                Objects.requireNonNull(editText3);
                textView3.setText(editText3.getText().toString().trim());
                TextView textView4 = profileview.collegeNameView;
                EditText editText4 = profileview.addressLayout.getEditText();
                Objects.requireNonNull(editText4);
                textView4.setText(editText4.getText().toString().trim());
                TextView textView5 = profileview.cityView;
                EditText editText5 = profileview.bioLayout.getEditText();
                Objects.requireNonNull(editText5);
                textView5.setText(editText5.getText().toString().trim());
                // Switches the screen back from editing: loading and hint hidden, content shown,
                // and the cover image set to the edit icon.
                profileview.progressBar.setVisibility(View.GONE);
                profileview.loadingLayout.setVisibility(View.GONE);
                profileview.contentLayout.setVisibility(View.VISIBLE);
                profileview.coverImage.setImageResource(R.drawable.ic_edit);
                profileview.hintView.setVisibility(View.GONE);
                // trueValue is static, so this flag is shared by every profileView instance.
                profileView.trueValue = true;
                return;
        }
    }
}
