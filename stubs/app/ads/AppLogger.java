// Stand-in for AdMob's client logging utility.
package app.ads;

import android.util.Log;

/**
 * Ads error logging.
 */
public final class AppLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
