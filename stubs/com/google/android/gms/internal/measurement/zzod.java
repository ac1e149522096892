// Stand-in for Play services measurement flag class zzod: static flag defaults.
package com.google.android.gms.internal.measurement;

public final class zzod {
    private zzod() {
    }

    public static boolean zza() {
        return false;
    }
}
