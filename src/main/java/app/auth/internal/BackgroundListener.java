package app.auth.internal;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/**
 * Cancels the scheduled refresh when the app goes to the background and schedules it again on return.
 */
public final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public final BackgroundTracker owner;

    public BackgroundListener(BackgroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        // Going to the background removes any pending refresh from the handler.
        if (background) {
            this.owner.inBackground = true;
            RefreshScheduler scheduler = this.owner.scheduler;
            scheduler.handler.removeCallbacks(scheduler.refreshTask);
            return;
        }
        this.owner.inBackground = false;
        // Returning to the foreground reschedules only while activeCount is above zero.
        if (this.owner.activeCount > 0 && !this.owner.inBackground) {
            this.owner.scheduler.schedule();
        }
    }
}
