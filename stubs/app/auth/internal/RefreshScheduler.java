// Stand-in for the Firebase Auth token refresher (app.auth.internal.RefreshScheduler): posts the refresh task on its own handler thread.
package app.auth.internal;

import android.os.Handler;
import android.os.HandlerThread;

public class RefreshScheduler {
    /** Delay before a scheduled refresh (the stand-in token never expires sooner). */
    public static final long REFRESH_DELAY_MILLIS = 5L * 60L * 1000L;

    public final com.google.firebase.FirebaseApp app;
    public final Handler handler;
    public final Runnable refreshTask;
    public volatile int refreshCount;

    public RefreshScheduler(com.google.firebase.FirebaseApp app) {
        this.app = app;
        HandlerThread thread = new HandlerThread("TokenRefresher", 10);
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.refreshTask = () -> refreshCount++;
    }

    /** Replaces any pending refresh with one after REFRESH_DELAY_MILLIS. */
    public void schedule() {
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, REFRESH_DELAY_MILLIS);
    }
}
