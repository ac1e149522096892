// Stand-in for Play services measurement flag class zznm: static flag defaults.
package com.google.android.gms.internal.measurement;

public final class zznm {
    private zznm() {
    }

    public static boolean zzd() {
        return false;
    }
}
