// Stand-in for the Crashlytics crash-time task (renamed crashreport.CrashTask).
package crashreport;

public class CrashTask {
    public CrashController controller;

    public CrashTask(CrashController controller) {
        this.controller = controller;
    }
}
