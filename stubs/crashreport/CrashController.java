// Stand-in for CrashlyticsController (renamed crashreport.CrashController): report sending at crash time.
package crashreport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class CrashController {
    public ReportSender reportSender = new ReportSender();
    public Worker worker = new Worker();

    /** Logs pending analytics app-exception events; none are kept here. */
    public static Task sendPending(CrashController controller) {
        return Tasks.forResult(null);
    }

    /** SessionReportingCoordinator: sends the stored reports (none are stored here). */
    public static class ReportSender {
        public Task sendReports(Executor executor, String sessionId) {
            return Tasks.forResult(null);
        }
    }

    public static class Worker {
        public Executor executor = Runnable::run;
    }
}
