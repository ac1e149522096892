// Stand-in for an AdMob internal service object held by AppServices (zzcbx, media player helper); no ad SDK runs here.
package com.google.android.gms.internal.ads;

public class zzcbx {
}
