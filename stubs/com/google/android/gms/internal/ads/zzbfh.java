// Stand-in for the AdMob internal flag table (zzbfh); zzd is the ad-page host and path.
package com.google.android.gms.internal.ads;

public final class zzbfh {
    public static final Flag zzd = new Flag("googleads.g.doubleclick.net/mads/static/sdk/native/sdk-core-v40.html");

    private zzbfh() {
    }

    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object zze() {
            return value;
        }
    }
}
