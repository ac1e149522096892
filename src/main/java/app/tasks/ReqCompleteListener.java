/*
 * Writes a new-field request document once an earlier task finishes. onComplete reads the host
 * screen's firestore instance, writes data under docId, and chains the success and failure
 * handlers onto that write rather than onto the earlier task.
 */
package app.tasks;

import app.listeners.TaskFailureHandler;
import app.listeners.TaskSuccessHandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.SetOptions;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.reqNewField;

import java.util.HashMap;

/**
 * Runs after firestore.enableNetwork() on the new-field request screen (kind 5, ClickActionListener
 * 6): writes reqNewField/{docId}; TaskSuccessHandler 10 reports success, TaskFailureHandler 5 the
 * failure.
 */
public final class ReqCompleteListener implements OnCompleteListener {
    public final int kind;
    public final reqNewField activity;
    public final String docId;
    public final HashMap<String, Object> data;

    public ReqCompleteListener(reqNewField activity, String docId, HashMap<String, Object> data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.docId = docId;
        this.data = data;
    }

    @Override
    public final void onComplete(Task task) {
        // OVERWRITE replaces the whole document at docId, so a repeated docId keeps only the
        // fields in the new data map.
        activity.firestore.collection("reqNewField").document(docId).set(data, SetOptions.OVERWRITE)
                .addOnSuccessListener(new TaskSuccessHandler(activity, 10))
                .addOnFailureListener(new TaskFailureHandler(activity, 5));
    }
}
