// Stand-in for an AdMob internal service object held by AppServices (zzcgz, session store); no ad SDK runs here.
package com.google.android.gms.internal.ads;

public class zzcgz {
}
