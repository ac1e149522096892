// Stand-in for an AdMob internal analytics holder (renamed analytics.AnalyticsTracker).
package analytics;

public class AnalyticsTracker {
    public Object trackerId;
    public Object userId;
    public Object sessionId;
    public Object endpoint;
    public boolean enabled;
}
