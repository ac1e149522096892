// Stand-in for an AdMob internal service object held by AppServices (zzbef, file loader); no ad SDK runs here.
package com.google.android.gms.internal.ads;

public class zzbef {
}
