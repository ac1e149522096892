package failures;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a failed background step (kind 1: the per-user notification topic subscription). */
public final class FailureListener implements OnFailureListener {
    public final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("userTopic", "userSubscription failed: " + e.getMessage());
    }
}
