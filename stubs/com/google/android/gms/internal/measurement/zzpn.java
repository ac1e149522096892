// Stand-in for Play services measurement flag class zzpn: static flag defaults.
package com.google.android.gms.internal.measurement;

public final class zzpn {
    private zzpn() {
    }

    public static boolean zzb() {
        return false;
    }

    public static boolean zzc() {
        return false;
    }

    public static boolean zzk() {
        return false;
    }
}
