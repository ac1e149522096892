// Stand-in for Play Core AppUpdateOptions.defaultOptions(IMMEDIATE) (renamed app.update.UpdateTracker): nothing to record.
package app.update;

public class UpdateTracker {
    public static void track() {
    }
}
