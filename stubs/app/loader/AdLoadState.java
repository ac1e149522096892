// Stand-in for the AdMob internal search-ad web-view loader state (app.loader.AdLoadState, AdUrlTask kind 0).
package app.loader;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzawo;

import java.util.TreeMap;
import java.util.concurrent.Future;

public class AdLoadState {
    public Context context;
    public WebView webView;
    public Future adFuture;
    public zzawo adData;
    public Params params = new Params();

    public String baseUrl() {
        return "https://" + com.google.android.gms.internal.ads.zzbfh.zzd.zze();
    }

    public static class Params {
        public Object query;
        public Object pubId;
        public Object mappVersion;
        public Object extras = new TreeMap<String, String>();
    }
}
