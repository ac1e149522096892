// Stand-in for an AdMob internal future callback (zzgea, Guava FutureCallback).
package com.google.android.gms.internal.ads;

public interface zzgea {
    void zzb(Object result);

    void zza(Throwable error);
}
