// Stand-in for Play services measurement flag class zznx: static flag defaults.
package com.google.android.gms.internal.measurement;

public final class zznx {
    private zznx() {
    }

    public static boolean zzc() {
        return false;
    }
}
