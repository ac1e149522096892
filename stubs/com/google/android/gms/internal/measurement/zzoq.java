// Stand-in for Play services measurement flag class zzoq: static flag defaults.
package com.google.android.gms.internal.measurement;

public final class zzoq {
    private zzoq() {
    }

    public static boolean zza() {
        return false;
    }
}
