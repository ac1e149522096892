// Stand-in for the Crashlytics log-write task (renamed crashreport.LogTask, an R8-merged Runnable).
package crashreport;

public class LogTask implements Runnable {
    public final CrashCore core;
    public final long timestamp;
    public final String message;
    public final int kind;

    public LogTask(CrashCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (core.log) {
            core.log.add(timestamp + " " + message);
        }
    }
}
