package app.classlist;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanbelio.cguniversityunsolvedpapers.classes.classActivity;

/**
 * Starts (kind 1, from onCreate) or restarts (kind 0, after an empty search) the class list load.
 */
public final class PaperLoadListener implements OnCompleteListener {
    public final classActivity activity;
    public final int kind;

    public PaperLoadListener(classActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        activity.loadPapers();
    }
}
