package subjects;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanbelio.cguniversityunsolvedpapers.subclasses.subclassActivity;

/**
 * Starts (kind 1, from onCreate) or restarts (kind 0, after an empty search) the subject list load.
 */
public final class LoadCompleteListener implements OnCompleteListener {
    public final subclassActivity activity;
    public final int kind;

    public LoadCompleteListener(subclassActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        activity.fetchSubjects();
    }
}
