// Stand-in for the AdMob internal ad-signal exception (zzawp).
package com.google.android.gms.internal.ads;

public class zzawp extends Exception {
    public zzawp(String message) {
        super(message);
    }
}
