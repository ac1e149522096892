// Stand-in for an AdMob internal async callable (zzgdk, Guava AsyncCallable).
package com.google.android.gms.internal.ads;

public interface zzgdk {
    futures.PendingResult zza();
}
