// Stand-in for the AdMob internal ad-signal data (zzawo): adds the signals to an ad URL.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class zzawo {
    public Uri zzb(Uri uri, Context context) throws zzawp {
        return uri;
    }
}
