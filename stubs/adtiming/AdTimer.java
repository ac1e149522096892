// Stand-in for an AdMob internal ad timer (renamed adtiming.AdTimer).
package adtiming;

public class AdTimer {
    public TimingReporter reporter;

    public interface TimingReporter {
        void zzd(int code, long elapsedMillis);

        void zze(int code, long elapsedMillis, String label);
    }
}
