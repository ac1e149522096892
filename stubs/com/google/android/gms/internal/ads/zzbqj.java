// Stand-in for an AdMob internal service object held by AppServices (zzbqj, SSL context holder); no ad SDK runs here.
package com.google.android.gms.internal.ads;

public class zzbqj {
}
