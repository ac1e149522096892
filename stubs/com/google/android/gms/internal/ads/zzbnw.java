// Stand-in for an AdMob internal service object held by AppServices (zzbnw, setup hook); no ad SDK runs here.
package com.google.android.gms.internal.ads;

public class zzbnw {
}
