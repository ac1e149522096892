package ui2;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SubscriptionListener implements OnCompleteListener {
    /**
     * Logs on any completion. The task's outcome is not checked.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Log.e("generalSubscribed", "successful");
    }
}
