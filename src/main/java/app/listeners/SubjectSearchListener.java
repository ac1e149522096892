package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.pdfviewer.FirebaseSuccessListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanbelio.cguniversityunsolvedpapers.classes.classActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.profileView;
import com.lanbelio.cguniversityunsolvedpapers.subclasses.subclassActivity;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;

import subjects.SubjectFailureListener;

/**
 * Completion step shared by several screens; kind fixes what host and payload are. 5: classActivity
 * and the upper-cased query: reads uniCollection/{uniId} and lists the class ids starting with it.
 * 7: profileView and the new avatar Uri, after the prfUrl update. 0 and 6: end of the paper upload
 * from yearActivity / MainBottomSheetActivity with its ProgressDialog. Any other kind (8):
 * subclassActivity and the query: reads the class's sbList and lists the subjects whose name starts
 * with it.
 */
public final class SubjectSearchListener implements OnCompleteListener {
    public final Object host;
    public final Object payload;
    public final int kind;

    public SubjectSearchListener(Object host, Object payload, int kind) {
        this.host = host;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                // Upload from yearActivity finished: the uploads list entry is written (or not).
                yearActivity activity = (yearActivity) host;
                ProgressDialog dialog = (ProgressDialog) payload;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (task.isSuccessful()) {
                    Toast.makeText(activity, "File Uploaded Successfully", Toast.LENGTH_SHORT).show();
                    // Same as the dialog's cancel button: close the upload dialog, clear its inputs.
                    new YearClickListener(activity, 0).onClick(null);
                } else {
                    Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 6: {
                // Upload from MainBottomSheetActivity finished: report and close the form.
                MainBottomSheetActivity activity = (MainBottomSheetActivity) host;
                ProgressDialog dialog = (ProgressDialog) payload;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (task.isSuccessful()) {
                    Toast.makeText(activity, "File Uploaded Successfully", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 5: {
                classActivity activity = (classActivity) host;
                activity.firestore.collection("uniCollection").document(activity.uniId).get(1)
                        .addOnSuccessListener(new FirebaseSuccessListener(activity, (String) payload, 1))
                        .addOnFailureListener(new TaskFailureHandler(activity, 4));
                break;
            }
            case 7: {
                profileView activity = (profileView) host;
                if (task.isSuccessful()) {
                    Toast.makeText(activity, "Your avatar is updated", Toast.LENGTH_LONG).show();
                    activity.recreate();
                } else {
                    Toast.makeText(activity, "Unable to update avatar", Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                subclassActivity activity = (subclassActivity) host;
                activity.firestore.collection("uniCollection").document(activity.uniId).collection(activity.className).document("sbList").get(1)
                        .addOnSuccessListener(new FirebaseSuccessListener(activity, (String) payload, 8))
                        .addOnFailureListener(new SubjectFailureListener(activity, 1));
                break;
            }
        }
    }
}
