// Stand-in for an AdMob internal signal sink (zzcbw).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzcbw {
    public final List<zzaqz> signals = new ArrayList<>();

    public void zzd(zzaqz signal) {
        signals.add(signal);
    }
}
