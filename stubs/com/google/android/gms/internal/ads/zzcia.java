// Stand-in for an AdMob internal overlay-closed callback (zzcia).
package com.google.android.gms.internal.ads;

public interface zzcia {
    void zza(boolean completed, int code, String message, String details);
}
