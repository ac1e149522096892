/*
 * Chains the next step once a task completes, with a positional payload whose meaning depends on
 * kind. Kind 1 closes the progress dialog and either deletes the re-authenticated user or reports
 * the failed re-authentication. Any other kind shows the loading dialog and fetches one subject
 * document, and its success and failure handlers fill the upload form.
 */
package app.listeners;

import android.app.ProgressDialog;

import app.authui.DeleteAccountListener;
import app.ui2.MainBottomSheetFailureListener;
import app.ui2.MainBottomSheetSuccessListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.lanbelio.cguniversityunsolvedpapers.authentication.deleteAccount;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;

/**
 * Starts the next step once a task completes. Kind 1
 * (deleteAccount, auth, user, dialog): after re-authentication, delete the user
 * (DeleteAccountListener 1), or report the re-authentication failure (DeleteAccountListener 0).
 * Kind 3 (MainBottomSheetActivity, uniId, classId, subjectId): load the chosen subject's years
 * from uniCollection/{uniId}/{classId}/{subjectId} into the upload form (success/failure 1).
 */
public final class FollowUpCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object target;
    /**
     * Kind 1 passes the auth object here. Otherwise it holds the university id.
     */
    public final Object first;
    /**
     * Kind 1 passes the FirebaseUser that gets deleted. Otherwise it holds the class id, used as a
     * collection name.
     */
    public final Object second;
    /**
     * Kind 1 passes the ProgressDialog. Otherwise it holds the subject id.
     */
    public final Object third;

    public FollowUpCompleteListener(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 1: {
                deleteAccount account = (deleteAccount) target;
                ProgressDialog dialog = (ProgressDialog) third;
                // The dialog is closed before branching, so it goes away on both success and
                // failure.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (task.isSuccessful()) {
                    ((FirebaseUser) second).delete().addOnCompleteListener(new DeleteAccountListener(account, 1));
                } else {
                    // A failure is handed straight to the same listener's kind 0 with this task,
                    // so that listener reports it.
                    new DeleteAccountListener(account, 0).onComplete(task);
                }
                return;
            }
            // Every kind other than 1 lands here and casts target to MainBottomSheetActivity, so a
            // wrong kind fails at this cast.
            default: {
                MainBottomSheetActivity activity = (MainBottomSheetActivity) target;
                String uniId = (String) first;
                String classId = (String) second;
                String subjectId = (String) third;
                // The loading dialog is shown before the request starts, and the success and
                // failure listeners close it.
                activity.loadingDialog.show();
                activity.firestore.collection("uniCollection").document(uniId).collection(classId).document(subjectId).get(1).addOnSuccessListener(new MainBottomSheetSuccessListener(activity, 1)).addOnFailureListener(new MainBottomSheetFailureListener(activity, 1));
            }
        }
    }
}
