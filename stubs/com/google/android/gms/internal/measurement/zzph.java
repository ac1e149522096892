// Stand-in for Play services measurement flag class zzph: static flag defaults.
package com.google.android.gms.internal.measurement;

public final class zzph {
    private zzph() {
    }

    public static boolean zzb() {
        return false;
    }

    public static boolean zzf() {
        return false;
    }
}
