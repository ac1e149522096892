// Stand-in for Crashlytics AnalyticsEventReceiver (renamed analytics.EventLogger).
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
