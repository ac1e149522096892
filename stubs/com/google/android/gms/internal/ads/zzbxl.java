// Stand-in for an AdMob internal service object held by AppServices (zzbxl, token provider); no ad SDK runs here.
package com.google.android.gms.internal.ads;

public class zzbxl {
}
