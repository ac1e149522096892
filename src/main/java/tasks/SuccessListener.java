package tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** Logs a finished background step (kind 1: the per-user notification topic subscription). */
public final class SuccessListener implements OnSuccessListener {
    public final int kind;

    public SuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("userTopic", "userSubscribed");
    }
}
