// Stand-in for CrashlyticsCore (renamed crashreport.CrashCore): start time, breadcrumb log and worker threads.
package crashreport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashCore {
    public long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    /** Breadcrumb log lines written by LogTask: "<millis since start> <message>". */
    public final List<String> log = new ArrayList<>();

    /** CrashlyticsWorkers: the common worker runs log writes in order. */
    public static class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor();
    }
}
