/*
 * Runs once the enableNetwork task completes. It stores the prepared complaint map as the
 * Firestore document Complain/{docId}, and the attached handlers report the write's own success or
 * failure.
 */
package app.complaint;

import app.listeners.TaskFailureHandler;
import app.listeners.TaskSuccessHandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.SetOptions;
import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;

import java.util.HashMap;

/**
 * Runs after firestore.enableNetwork() on the PDF screen (kind 3): writes the complaint to
 * Complain/{docId}; TaskSuccessHandler 6 reports success, TaskFailureHandler 3 the failure.
 */
public final class ComplaintListener implements OnCompleteListener {
    public final int kind;
    public final pdfOpenerClass activity;
    public final String docId;
    /**
     * String pairs written as the document's fields, exactly as the caller filled them.
     */
    public final HashMap<String, String> data;

    public ComplaintListener(pdfOpenerClass activity, String docId, HashMap<String, String> data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.docId = docId;
        this.data = data;
    }

    @Override
    public final void onComplete(Task task) {
        // The completed task's outcome is not read, so the write is attempted in either case.
        // OVERWRITE replaces any existing document with this id instead of merging fields into it.
        activity.firestore.collection("Complain").document(docId).set(data, SetOptions.OVERWRITE)
                .addOnSuccessListener(new TaskSuccessHandler(activity, 6))
                .addOnFailureListener(new TaskFailureHandler(activity, 3));
    }
}
