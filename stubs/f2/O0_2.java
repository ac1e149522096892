// Stand-in for the Google Mobile Ads internal singleton behind MobileAds.initialize (R8-renamed f2.O0_2): no ad SDK, so initialising completes at once.
package f2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class O0_2 {
    private static O0_2 instance;

    public static synchronized O0_2 f() {
        if (instance == null) {
            instance = new O0_2();
        }
        return instance;
    }

    /** initialize(context, listener): the listener (if any) is told on the main looper. */
    public void k(Context context, final OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }
}
