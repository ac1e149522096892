package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;

/**
 * Runs on a worker thread started by the splash screen: waits for the splash animation, then on the
 * main thread opens the main screen and closes the splash (kind 26).
 */
public final class SplashBackgroundTask implements Runnable {
    public static final long SPLASH_DELAY_MS = 2000L;
    public final Activity activity;
    public final int kind;

    public SplashBackgroundTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                try {
                    Thread.sleep(SPLASH_DELAY_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    activity.startActivity(new Intent(activity, MainNewActivity.class));
                    activity.finish();
                });
                break;
        }
    }
}
