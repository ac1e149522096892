// Stand-in for Crashlytics BreadcrumbHandler (renamed crashreport.BreadcrumbReceiver).
package crashreport;

public class BreadcrumbReceiver {
    public CrashCore core;

    public BreadcrumbReceiver(CrashCore core) {
        this.core = core;
    }
}
