// Stand-in for an AdMob internal service object held by AppServices (zzcer, zip reader); no ad SDK runs here.
package com.google.android.gms.internal.ads;

public class zzcer {
}
