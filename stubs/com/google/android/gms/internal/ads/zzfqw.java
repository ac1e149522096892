// Stand-in for an AdMob internal ad-timing reporter interface (zzfqw).
package com.google.android.gms.internal.ads;

public interface zzfqw {
    void zza(int code, long startMillis);

    void zzb(int code, long startMillis, String label);
}
