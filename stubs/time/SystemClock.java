// Stand-in for Play services DefaultClock (renamed time.SystemClock).
package time;

public class SystemClock {
    public static final SystemClock DEFAULT = new SystemClock();

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
