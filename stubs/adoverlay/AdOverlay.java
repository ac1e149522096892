// Stand-in for an AdMob internal ad overlay (renamed adoverlay.AdOverlay).
package adoverlay;

import com.google.android.gms.internal.ads.zzcgm;

public class AdOverlay {
    public zzcgm webView;
}
