// Stand-in for Play services measurement flag class zzqa: static flag defaults.
package com.google.android.gms.internal.measurement;

public final class zzqa {
    private zzqa() {
    }

    public static boolean zza() {
        return false;
    }
}
