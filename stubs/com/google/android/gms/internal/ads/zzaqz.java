// Stand-in for an AdMob internal signal value (zzaqz).
package com.google.android.gms.internal.ads;

public class zzaqz {
}
