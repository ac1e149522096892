// Stand-in for Play services measurement flag class zznr: static flag defaults.
package com.google.android.gms.internal.measurement;

public final class zznr {
    private zznr() {
    }

    public static boolean zzc() {
        return false;
    }

    public static boolean zzd() {
        return false;
    }
}
