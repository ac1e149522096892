package subjects;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.lanbelio.cguniversityunsolvedpapers.subclasses.subclassActivity;

/** The subject list could not be read (kind 1): the message is shown and the dialog closed. */
public final class SubjectFailureListener implements OnFailureListener {
    public final subclassActivity activity;
    public final int kind;

    public SubjectFailureListener(subclassActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
}
