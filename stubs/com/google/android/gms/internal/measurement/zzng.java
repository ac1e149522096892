// Stand-in for Play services measurement flag class zzng: static flag defaults.
package com.google.android.gms.internal.measurement;

/**
 * Each method returns a fixed value here; Play services reads the current flag value.
 */
public final class zzng {
    private zzng() {
    }

    public static boolean zzbe() {
        return false;
    }

    public static long zzp() {
        return 500L;
    }

    public static boolean zzat() {
        return false;
    }

    public static String zzay() {
        return "";
    }

    public static long zzi() {
        return 100L;
    }

    public static boolean zzz() {
        return false;
    }

    public static long zzl() {
        return 10L;
    }

    public static long zzg() {
        return 3600000L;
    }

    public static boolean zzx() {
        return false;
    }

    public static String zzu() {
        return "";
    }

    public static boolean zzaq() {
        return false;
    }

    public static long zzk() {
        return 25L;
    }

    public static long zzah() {
        return 1000L;
    }
}
