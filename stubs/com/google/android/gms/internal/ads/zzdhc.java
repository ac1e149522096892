// Stand-in for an AdMob internal banner-load listener (zzdhc).
package com.google.android.gms.internal.ads;

public interface zzdhc {
    void zza(adload.AdResult result);

    void zzb(String errorMessage);
}
