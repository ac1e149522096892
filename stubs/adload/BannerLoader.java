// Stand-in for an AdMob internal banner loader (renamed adload.BannerLoader).
package adload;

import android.os.Bundle;

public class BannerLoader {
    public Object adContext;

    public AdRequestTask buildRequest(Object context, Object adSize, String format, Object adUnit, Object listener, Bundle extras) {
        return new AdRequestTask(format, extras);
    }

    /** A built ad request; no ad server exists here, so its future fails at once. */
    public static class AdRequestTask {
        public final String format;
        public final Bundle extras;

        public AdRequestTask(String format, Bundle extras) {
            this.format = format;
            this.extras = extras;
        }

        public futures.PendingResult zzb() {
            futures.PendingResult result = new futures.PendingResult();
            result.completeExceptionally(new IllegalStateException("No ad available for " + format));
            return result;
        }
    }
}
