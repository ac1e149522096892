/*
 * Handles a Firebase task's success for several screens, choosing the work by the flag given at
 * construction. payload and the stored activity are cast to whatever type each flag expects, so a
 * wrong pairing fails with ClassCastException. Flag 0 loads a local image file into
 * pdfOpenerClass's image view. Flag 1 and the default branch filter numbered snapshot entries by a
 * prefix and rebind a list adapter. Flag 2 chains a download-URL lookup, and flag 3 writes a
 * university request document that records the uploaded file's Uri.
 */
package app.pdfviewer;

import classitems.ClassItem;
import app.listeners.ItemAdapter;
import app.listeners.TaskFailureHandler;
import app.listeners.TaskSuccessHandler;
import com.squareup.picasso.Picasso;
import subjects.SubjectItem;
import app.ui2.ProfileFailureListener;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentSnapshot;

import com.lanbelio.cguniversityunsolvedpapers.classes.classActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.profileView;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.requestForUniversity;
import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;
import com.lanbelio.cguniversityunsolvedpapers.subclasses.subclassActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class FirebaseSuccessListener implements OnSuccessListener {

    public final int flag;
    public final Comparable payload;
    public final AppCompatActivity result;

    public FirebaseSuccessListener(AppCompatActivity result, Comparable payload, int flag) {
        this.flag=flag;
        this.result=result;
        this.payload=payload;
    }

    @Override
    public void onSuccess(Object result) {
        // The parameter result shadows the field of the same name: this.result is the activity,
        // while result is the task's value.
        switch(flag) {
            case 0: {
                pdfOpenerClass activity=(pdfOpenerClass) this.result;
                Picasso.with(activity).load((File) payload).into(activity.actionImageView);
                Log.e("pdfOpenerImag", "notExistLoading from Url");
                break;
            }
            case 1: {
                DocumentSnapshot snapshot = (DocumentSnapshot) result;
                classActivity activity = (classActivity) this.result;
                // clno says how many numbered keys to read. If the field is missing, items stay
                // unchanged, but the adapter is still rebuilt.
                Long count = (Long) snapshot.get("clno");
                ArrayList items = activity.papers;
                if (count != null) {
                    for (int i = 1; i <= count; i++) {
                        // Keys are 1-based, so a count of 3 reads cl1_id, cl2_id and cl3_id. With
                        // prefix "ab", an id "abc" is kept and "xab" is not.
                        String classId = snapshot.getString("cl" + i + "_id");
                        String prefix = (String) payload;
                        // An empty prefix matches nothing, so a blank query shows no new items.
                        // Items are appended to papers without clearing it.
                        if (classId.startsWith(prefix) && !prefix.isEmpty()) {
                            items.add(new ClassItem(classId));
                        }
                    }
                }
                // Each call wraps the whole accumulated list in a new ItemAdapter with mode 1.
                ItemAdapter adapter = new ItemAdapter(items, 1);
                activity.listView.setAdapter(adapter);
                break;
            }
            case 2: {
                // The task value is not used here. payload must be a StorageReference, and its URL
                // lookup goes to TaskSuccessHandler flag 9 on success or ProfileFailureListener
                // flag 0 on failure.
                profileView view = (profileView) this.result;
                ((com.google.firebase.storage.StorageReference) payload).getDownloadUrl().addOnSuccessListener(new TaskSuccessHandler(view, 9))
                        .addOnFailureListener(new ProfileFailureListener(view, 0));
                break;
            }
            case 3: {
                Uri uri = (Uri) result;
                requestForUniversity university = (requestForUniversity) this.result;
                String requestDocName = university.firestore.collection("RequestUniversity").document().getId();
                HashMap<String, Object> request = new HashMap<>();
                request.put("email", university.currentUser.getEmail());
                request.put("userName", university.currentUser.getDisplayName());
                Calendar calendar = Calendar.getInstance();
                // Uses day-month-year with 24-hour time, in the device's default locale and time
                // zone.
                request.put("createdAt",
                        new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(calendar.getTime()));
                String uniName = university.nameInput.getText().toString();
                Objects.requireNonNull(uniName);
                request.put("uniName", uniName);
                request.put("url", uri.toString());
                request.put("fileSize", (String) payload);
                // Completion goes back to the same activity through TaskSuccessHandler flag 11 or
                // TaskFailureHandler flag 6.
                university.firestore.collection("RequestUniversity").document(requestDocName).set(request, SetOptions.OVERWRITE)
                        .addOnSuccessListener(new TaskSuccessHandler(university, 11))
                        .addOnFailureListener(new TaskFailureHandler(university, 6));
                break;
            }
            default: {
                // Runs for any flag other than 0 to 3, reading sbno together with sb{i}_name and
                // sb{i}_id.
                DocumentSnapshot snapshot = (DocumentSnapshot) result;
                subclassActivity activity = (subclassActivity) this.result;
                Long count = (Long) snapshot.get("sbno");
                ArrayList items = activity.items;
                if (count != null) {
                    for (int i = 1; i <= count; i++) {
                        String subclassName = snapshot.getString("sb" + i + "_name");
                        String subclassId = snapshot.getString("sb" + i + "_id");
                        String prefix = (String) payload;
                        // Matches the prefix against the name, not the id, and keeps both; the
                        // empty-prefix rule is the same as in case 1.
                        if (subclassName.startsWith(prefix) && !prefix.isEmpty()) {
                            items.add(new SubjectItem(subclassId, subclassName));
                        }
                    }
                }
                // Mode 2 is the adapter variant for SubjectItem lists.
                ItemAdapter adapter = new ItemAdapter(items, 2);
                activity.listView.setAdapter(adapter);
                break;
            }
        }
    }
}
