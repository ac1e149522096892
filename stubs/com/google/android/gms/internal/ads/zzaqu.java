// Stand-in for an AdMob internal signal callback (zzaqu).
package com.google.android.gms.internal.ads;

public interface zzaqu {
    void zza(zzaqz signal);
}
