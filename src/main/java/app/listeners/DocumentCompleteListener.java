/*
 * Finishes a read of a user document and branches on kind: kinds 0 and 1 complete a paper upload,
 * kind 2 fills the profileView screen, and kind 3 or any other value fills the publicProfile
 * screen. For uploads, the read supplies the user's name and pending and uploads counts. A new
 * upRefList record is then built from the download Uri, the user and the screen's selections, and
 * its write reports to RecordWrittenListener or WriteFailureListener with the same kind and
 * dialog. For profiles, four caller-owned AtomicIntegers are updated in place and then drive a
 * level and credit display.
 */
package app.listeners;

import com.google.firebase.auth.FirebaseUser;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ui2.BitmapSaver;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.profileView;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.publicProfile;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import com.squareup.picasso.Picasso;

import app.auth.internal.UserSession;

/**
 * One listener type serves four screens. Kind picks the branch, and each branch casts activity and
 * the four loosely typed fields to its own types, so the values passed must match the kind or a
 * ClassCastException is thrown.
 */
public final class DocumentCompleteListener implements OnCompleteListener {
    public final AppCompatActivity activity;
    public final int kind;
    /**
     * For kinds 0 and 1, uri is the download Uri, yearName the file path, fileSize the size text
     * and extra the ProgressDialog. For kinds 2 and 3, all four are AtomicIntegers that, by
     * position, receive the pending, uploads, approved and rejected fields.
     */
    public final Object uri;
    public final Serializable yearName;
    public final Serializable fileSize;
    public final Object extra;

    public DocumentCompleteListener(AppCompatActivity activity, Object uri, Serializable yearName, Serializable fileSize, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.uri = uri;
        this.yearName = yearName;
        this.fileSize = fileSize;
        this.extra = extra;
    }

    /**
     * Called whether the read succeeded or failed, so each branch checks isSuccessful before it
     * reads the result.
     */
    @Override
    public final void onComplete(Task task) {
        AppCompatActivity activity = this.activity;
        Object uri = this.uri;
        Serializable yearName = this.yearName;
        Serializable fileSize = this.fileSize;
        Object extra = this.extra;
        switch (this.kind) {
            case 0: {
                yearActivity self = (yearActivity)activity;
                Uri downloadUri = (Uri) uri;
                String filePath = (String) yearName;
                ProgressDialog dialog1 = (ProgressDialog) extra;
                // If the read failed or the user document is missing, the method stops here: no
                // record is written, the dialog is dismissed and a toast is shown.
                if(!task.isSuccessful() || !((DocumentSnapshot) task.getResult()).exists()) {
                    dialog1.dismiss();
                    Toast.makeText(self, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    return;
                }
                DocumentSnapshot userDocSnapshot = (DocumentSnapshot) task.getResult();
                String userName = userDocSnapshot.getString("name");
                // A missing counter counts as 0. These values are later cast to int for
                // RecordWrittenListener, which writes each plus one, so pending 2 and uploads 7
                // become 3 and 8.
                long pending = userDocSnapshot.contains("pending") ? userDocSnapshot.getLong("pending").intValue() : 0;
                long uploads = userDocSnapshot.contains("uploads") ? userDocSnapshot.getLong("uploads").intValue() : 0;

                // document() with no path only makes a new random id on the client. The set below
                // uses that id, so each upload gets a record of its own.
                CollectionReference colRef = self.firestore.collection("upRefList");
                String docName = colRef.document().getId();

                Map<String, String> entry = new HashMap<>();
                entry.put("url", downloadUri.toString());
                entry.put("name", userName);

                // add user data
                FirebaseUser currentUser = self.auth.getCurrentUser();
                // Throws if no one is signed in. The cast assumes the current user is a
                // UserSession.
                Objects.requireNonNull(currentUser);
                entry.put("email", currentUser.getEmail());
                entry.put("userUid", self.auth.getUid());
                // Kind 0 stores the year screen's university, class and subject names and ids.
                // Unlike kind 1, it writes no clId and no UploadLocation.
                entry.put("uniName", self.uniName);
                entry.put("uniId", self.uniId);
                entry.put("clName", self.clName);
                entry.put("sbName", self.sbName);
                entry.put("sbId", self.sbId);
                entry.put("yrName", filePath);
                // fileSize must be a String here, or the cast throws.
                entry.put("fileSize", (String) fileSize);

                Calendar calendar = Calendar.getInstance();

                // The time is the current moment in the default time zone, as day-month-year and a
                // 24-hour clock. The same string is passed on, so later steps reuse this exact
                // timestamp.
                String uploadTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
                entry.put("createdAt", uploadTime);

                // Nothing here waits for the write. The dialog stays open until the success or
                // failure listener closes it.
                colRef.document(docName).set(entry, SetOptions.OVERWRITE)
                        .addOnSuccessListener(new RecordWrittenListener(self, (int) pending, (int) uploads, downloadUri, filePath, uploadTime, (String) fileSize, dialog1, 0))
                        .addOnFailureListener(new WriteFailureListener(self, dialog1, 0));
            } break;
            // Kind 1, from the main screen. The record stores selectedCourse under uniName,
            // selectedSemester under clName, selectedBranch under clId, selectedYear under sbName
            // and selectedSubject under sbId, and tags UploadLocation as Home.
            case 1: {
                MainBottomSheetActivity self = (MainBottomSheetActivity)activity;
                Uri downloadUri = (Uri) uri;
                String filePath = (String) yearName;
                ProgressDialog dialog1 = (ProgressDialog) extra;
                // Same guard as kind 0: a failed read or missing user document dismisses the
                // dialog, shows a toast and writes nothing.
                if(!task.isSuccessful() || !((DocumentSnapshot) task.getResult()).exists()) {
                    dialog1.dismiss();
                    Toast.makeText(self, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    return;
                }
                DocumentSnapshot userDocSnapshot = (DocumentSnapshot) task.getResult();
                String userName = userDocSnapshot.getString("name");
                long pending = userDocSnapshot.contains("pending") ? userDocSnapshot.getLong("pending").intValue() : 0;
                long uploads = userDocSnapshot.contains("uploads") ? userDocSnapshot.getLong("uploads").intValue() : 0;

                CollectionReference colRef = self.firestore.collection("upRefList");
                String docName = colRef.document().getId();

                Map<String, String> entry = new HashMap<>();
                entry.put("url", downloadUri.toString());
                entry.put("name", userName);

                FirebaseUser currentUser = self.auth.getCurrentUser();
                Objects.requireNonNull(currentUser);
                entry.put("email", currentUser.getEmail());
                entry.put("userUid", self.auth.getUid());
                entry.put("uniName", self.selectedCourse);
                entry.put("uniId", self.selectedUniId);
                entry.put("clName", self.selectedSemester);
                entry.put("clId", self.selectedBranch);
                entry.put("sbName", self.selectedYear);
                entry.put("sbId", self.selectedSubject);
                entry.put("yrName", filePath);
                entry.put("fileSize", (String) fileSize);
                entry.put("UploadLocation", "Home");

                Calendar calendar = Calendar.getInstance();

                String uploadTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
                entry.put("createdAt", uploadTime);

                // On success the user's pending and uploads counts are raised by one. On failure
                // only the dialogs are closed and an error toast is shown, and the counts stay as
                // they were.
                colRef.document(docName).set(entry, SetOptions.OVERWRITE)
                        .addOnSuccessListener(new RecordWrittenListener(self, (int) pending, (int) uploads, downloadUri, filePath, uploadTime, (String) fileSize, dialog1, 1))
                        .addOnFailureListener(new WriteFailureListener(self, dialog1, 1));


            } break;
            // Kind 2: a failed read or missing document returns silently, leaving the screen and
            // the caller's counters unchanged.
            case 2: {
                profileView self = (profileView)activity;
                AtomicInteger pendingCount = (AtomicInteger) uri;
                AtomicInteger uploadCount = (AtomicInteger) yearName;
                AtomicInteger approvedCount = (AtomicInteger) fileSize;
                AtomicInteger rejectedCount = (AtomicInteger) extra;
                if(!task.isSuccessful()) return;
                DocumentSnapshot userDocSnapshot = (DocumentSnapshot) task.getResult();
                if(!userDocSnapshot.exists()) return;

                // Fetch all user data from database
                String userBio = userDocSnapshot.getString("bio");
                String userName = userDocSnapshot.getString("name");
                String userEmail = userDocSnapshot.getString("email");
                String userProfile = userDocSnapshot.getString("prfUrl");
                String userUniversity = userDocSnapshot.getString("university");
                String userCollege = userDocSnapshot.getString("college");
                String userClass = userDocSnapshot.getString("class");

                // Each counter changes only when its field exists. An absent field keeps whatever
                // value the caller put in that AtomicInteger.
                if(userDocSnapshot.contains("pending")) {
                    pendingCount.set(userDocSnapshot.getLong("pending").intValue());
                }
                if(userDocSnapshot.contains("uploads")) {
                    uploadCount.set(userDocSnapshot.getLong("uploads").intValue());
                }
                if(userDocSnapshot.contains("approved")) {
                    approvedCount.set(userDocSnapshot.getLong("approved").intValue());
                }
                if(userDocSnapshot.contains("rejected")) {
                    rejectedCount.set(userDocSnapshot.getLong("rejected").intValue());
                }

                // The image is cached at cacheDir/profile/<uid>.png. If that folder neither exists
                // nor can be made, no avatar is loaded at all.
                if(userProfile != null && !userProfile.isEmpty()) {
                    Log.e("profileUrl", userProfile);
                    File cacheDir = self.getCacheDir();
                    File cachedProfile = new File(cacheDir, "profile");
                    if(cachedProfile.exists() || cachedProfile.mkdirs()) {
                        File imgCachedDir = new File(cachedProfile, self.auth.getUid() + ".png");
                        // Only the file's existence is checked, so a cached image is used even
                        // when prfUrl now points elsewhere.
                        if(imgCachedDir.exists()) {
                            Picasso.with(self).load(imgCachedDir).into(self.avatarView);
                        } else {
                            // Not cached yet: load from the url into a target that stores the image in the cache file
                            BitmapSaver saver = new BitmapSaver(self, imgCachedDir);
                            Picasso.with(self).load(userProfile).into(saver);
                        }
                    }
                } else {
                    Log.e("profile", "Profile is Empty");
                }

                // getEditText may return null, and requireNonNull then throws at once. Because the
                // fields are filled in order, a throw stops every later update on this screen.
                TextView bioEdit = self.bioInput.getEditText();
                Objects.requireNonNull(bioEdit);
                bioEdit.setText(userBio);
                TextView nameEdit = self.nameInput.getEditText();
                Objects.requireNonNull(nameEdit);
                nameEdit.setText(userName);
                TextView emailEdit = self.emailInput.getEditText();
                Objects.requireNonNull(emailEdit);
                emailEdit.setText(userEmail);
                TextView universityEdit = self.universityInput.getEditText();
                Objects.requireNonNull(universityEdit);
                universityEdit.setText(userUniversity);
                TextView collegeEdit = self.collegeInput.getEditText();
                Objects.requireNonNull(collegeEdit);
                collegeEdit.setText(userCollege);
                TextView classEdit = self.classInput.getEditText();
                Objects.requireNonNull(classEdit);
                classEdit.setText(userClass);

                // String.valueOf on an AtomicInteger prints its current int, so these show the
                // counts after the updates above.
                self.statsView.setText(String.valueOf(uploadCount));
                self.phoneView.setText(String.valueOf(pendingCount));
                self.addressView.setText(String.valueOf(rejectedCount));
                self.emailView.setText(String.valueOf(approvedCount));

                // Credit Logic Update
                if(uploadCount.get() > 800) {
                    // The first threshold that uploads exceeds sets the level: 3 to 10, or 0 at 5
                    // or fewer. It also sets a bonus that doubles per level, from 60 up to 7680.
                    // Credit is uploads × 7 − rejected × 5 + bonus. For example, 30 uploads and 2
                    // rejected pass 25, giving level 4 and 210 − 10 + 120 = 320. The thresholds
                    // are strict, so exactly 25 uploads is level 3. At level 0 there is no bonus,
                    // so 0 uploads and 2 rejected show −10.
                    self.departmentView.setText("10");
                    self.collegeView.setText(String.valueOf(uploadCount.get() * 7 - rejectedCount.get() * 5 + 7680));
                } else if(uploadCount.get() > 500) {
                    self.departmentView.setText("9");
                    self.collegeView.setText(String.valueOf(uploadCount.get() * 7 - rejectedCount.get() * 5 + 3840));
                } else if(uploadCount.get() > 320) {
                    self.departmentView.setText("8");
                    self.collegeView.setText(String.valueOf(uploadCount.get() * 7 - rejectedCount.get() * 5 + 1920));
                } else if(uploadCount.get() > 200) {
                    self.departmentView.setText("7");
                    self.collegeView.setText(String.valueOf(uploadCount.get() * 7 - rejectedCount.get() * 5 + 960));
                } else if(uploadCount.get() > 120) {
                    self.departmentView.setText("6");
                    self.collegeView.setText(String.valueOf(uploadCount.get() * 7 - rejectedCount.get() * 5 + 480));
                } else if(uploadCount.get() > 75) {
                    self.departmentView.setText("5");
                    self.collegeView.setText(String.valueOf(uploadCount.get() * 7 - rejectedCount.get() * 5 + 240));
                } else if(uploadCount.get() > 25) {
                    self.departmentView.setText("4");
                    self.collegeView.setText(String.valueOf(uploadCount.get() * 7 - rejectedCount.get() * 5 + 120));
                } else if(uploadCount.get() > 5) {
                    self.departmentView.setText("3");
                    self.collegeView.setText(String.valueOf(uploadCount.get() * 7 - rejectedCount.get() * 5 + 60));
                } else {
                    self.departmentView.setText("0");
                    self.collegeView.setText(String.valueOf(uploadCount.get() * 7 - rejectedCount.get() * 5));
                }
                // End Of Credit Logic
                self.stateView.setText(userBio);
                // Together with stateView just above, these plain views repeat the bio, name,
                // email, university, college and class already put into the edit fields.
                self.rollNumberView.setText(userName);
                self.branchView.setText(userEmail);
                self.yearView.setText(userUniversity);
                self.collegeNameView.setText(userCollege);
                self.cityView.setText(userClass);

            } break;

            // Any kind outside 0 to 2 falls through into case 3, so it is handled as a public
            // profile and activity must be a publicProfile.
            default:
            case 3: {
                // Both early exits below hide the progress bar and show the content scroll, so the
                // screen does not stay on the spinner. Only a failed read also shows a toast.
                publicProfile self = (publicProfile) activity;
                AtomicInteger uploadCount = (AtomicInteger) uri;
                AtomicInteger approvedCount = (AtomicInteger) yearName;
                AtomicInteger pendingCount = (AtomicInteger) fileSize;
                AtomicInteger rejectedCount = (AtomicInteger) extra;

                if (!task.isSuccessful()) {
                    self.progressBar.setVisibility(View.GONE);
                    self.contentScroll.setVisibility(View.VISIBLE);
                    Toast.makeText(self, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }

                DocumentSnapshot userDocSnapshot = (DocumentSnapshot) task.getResult();
                if (!userDocSnapshot.exists()) {
                    self.progressBar.setVisibility(View.GONE);
                    self.contentScroll.setVisibility(View.VISIBLE);
                    return;
                }

                String userBio = userDocSnapshot.getString("bio");
                String userName = userDocSnapshot.getString("name");
                String userProfile = userDocSnapshot.getString("prfUrl");
                String userUniversity = userDocSnapshot.getString("university");
                String userCollege = userDocSnapshot.getString("college");
                String userClass = userDocSnapshot.getString("class");

                // Unlike kind 2, the avatar is loaded straight from the url, with no file cache.
                if (userProfile != null && !userProfile.isEmpty()) {
                    Picasso.with(self).load(userProfile).into(self.avatarView);
                } else {
                    Log.e("profile", "Profile is Empty");
                }

                // Here uploadCount receives pending, approvedCount receives uploads and
                // pendingCount receives approved. Everything below reads these variables, so
                // bioView shows the approved value, and level and credit come from the uploads
                // value.
                if (userDocSnapshot.contains("pending")) {
                    uploadCount.set(userDocSnapshot.getLong("pending").intValue());
                }
                if (userDocSnapshot.contains("uploads")) {
                    approvedCount.set(userDocSnapshot.getLong("uploads").intValue());
                }
                if (userDocSnapshot.contains("approved")) {
                    pendingCount.set(userDocSnapshot.getLong("approved").intValue());
                }
                if (userDocSnapshot.contains("rejected")) {
                    rejectedCount.set(userDocSnapshot.getLong("rejected").intValue());
                }

                self.bioView.setText(String.valueOf(pendingCount));

                // Same tiers and formula as kind 2, applied to approvedCount. For example, 130 and
                // 4 rejected pass 120, giving level 6 and 910 − 20 + 480 = 1370.
                if (approvedCount.get() > 800) {
                    self.schoolView.setText("10");
                    self.cityView.setText(String.valueOf(approvedCount.get() * 7 - rejectedCount.get() * 5 + 7680));
                } else if (approvedCount.get() > 500) {
                    self.schoolView.setText("9");
                    self.cityView.setText(String.valueOf(approvedCount.get() * 7 - rejectedCount.get() * 5 + 3840));
                } else if (approvedCount.get() > 320) {
                    self.schoolView.setText("8");
                    self.cityView.setText(String.valueOf(approvedCount.get() * 7 - rejectedCount.get() * 5 + 1920));
                } else if (approvedCount.get() > 200) {
                    self.schoolView.setText("7");
                    self.cityView.setText(String.valueOf(approvedCount.get() * 7 - rejectedCount.get() * 5 + 960));
                } else if (approvedCount.get() > 120) {
                    self.schoolView.setText("6");
                    self.cityView.setText(String.valueOf(approvedCount.get() * 7 - rejectedCount.get() * 5 + 480));
                } else if (approvedCount.get() > 75) {
                    self.schoolView.setText("5");
                    self.cityView.setText(String.valueOf(approvedCount.get() * 7 - rejectedCount.get() * 5 + 240));
                } else if (approvedCount.get() > 25) {
                    self.schoolView.setText("4");
                    self.cityView.setText(String.valueOf(approvedCount.get() * 7 - rejectedCount.get() * 5 + 120));
                } else if (approvedCount.get() > 5) {
                    self.schoolView.setText("3");
                    self.cityView.setText(String.valueOf(approvedCount.get() * 7 - rejectedCount.get() * 5 + 60));
                } else {
                    self.schoolView.setText("0");
                    self.cityView.setText(String.valueOf(approvedCount.get() * 7 - rejectedCount.get() * 5));
                }

                // Only null triggers the notice. An empty string still counts as shared and is
                // shown as it is.
                if (userUniversity == null || userClass == null || userCollege == null) {
                    self.contentLayout.setVisibility(View.GONE);

                    String warningText = "Information Unavailable\nThe user has not shared their profile details yet. Information will be available once they update their profile.";
                    android.text.SpannableString spannableString = new android.text.SpannableString(warningText);
                    // The spans use fixed offsets: characters 0 to 22 are the heading "Information
                    // Unavailable", index 23 is the newline, and everything from 24 on is the gray
                    // explanation. If the text is edited, these numbers must be changed with it.
                    spannableString.setSpan(new android.text.style.ForegroundColorSpan(android.graphics.Color.RED), 0, 23, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), 0, 23, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new android.text.style.ForegroundColorSpan(android.graphics.Color.GRAY), 24, spannableString.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    self.stateView.setText(spannableString);
                    self.stateView.setVisibility(View.VISIBLE);
                } else {
                    self.emailView.setText(userUniversity);
                    self.phoneView.setText(userCollege);
                    self.addressView.setText(userClass);
                }

                // The spinner is replaced by the content only after every view has been filled.
                self.titleView.setText(userBio);
                self.nameView.setText(userName);
                self.progressBar.setVisibility(View.GONE);
                self.contentScroll.setVisibility(View.VISIBLE);
            } break;

        }


    }

}
