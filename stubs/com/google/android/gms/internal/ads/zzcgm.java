// Stand-in for the AdMob internal ad web view (zzcgm).
package com.google.android.gms.internal.ads;

public class zzcgm {
    public boolean destroyed;

    /** Destroys the ad web view. */
    public void zzY() {
        destroyed = true;
    }
}
