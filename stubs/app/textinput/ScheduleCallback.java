// Stand-in for an R8-merged datatransport TransportScheduleCallback (app.textinput.ScheduleCallback); kind 12 ignores the outcome.
package app.textinput;

public class ScheduleCallback {
    public final int kind;
    public Exception lastError;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
        lastError = error;
    }
}
