/*
 * Tracks whether the app is in the background and how many users of the refresh scheduler are
 * active. The constructor registers a BackgroundListener, which reads these fields to cancel the
 * scheduled refresh in the background and reschedule it on return when activeCount is above zero.
 */
package app.auth.internal;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class BackgroundTracker {
    public final RefreshScheduler scheduler;
    public volatile boolean inBackground;
    public volatile int activeCount;

    public BackgroundTracker(com.google.firebase.FirebaseApp firebaseApp) {
        firebaseApp.ensureActive();
        Context context = firebaseApp.applicationContext;
        RefreshScheduler refreshScheduler = new RefreshScheduler(firebaseApp);
        this.inBackground = false;
        this.activeCount = 0;
        this.scheduler = refreshScheduler;
        BackgroundDetector.initialize((Application) context.getApplicationContext());
        BackgroundDetector.getInstance().addListener(new BackgroundListener(this));
    }
}
