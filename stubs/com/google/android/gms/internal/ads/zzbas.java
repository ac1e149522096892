// Stand-in for an AdMob internal service object held by AppServices (zzbas, permission handler); no ad SDK runs here.
package com.google.android.gms.internal.ads;

public class zzbas {
}
