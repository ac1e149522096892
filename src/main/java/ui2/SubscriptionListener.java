package ui2;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SubscriptionListener implements OnCompleteListener {
    /**
     * Logs the outcome of the subscription: success, or the task's error.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Log.e("generalSubscribed", task.isSuccessful() ? "successful" : String.valueOf(task.getException()));
    }
}
