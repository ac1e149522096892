// Stand-in for the AdMob internal flag table (zzbfh); zzd, the ad-page host and path, is empty: no ad page is fetched.
package com.google.android.gms.internal.ads;

public final class zzbfh {
    public static final Flag zzd = new Flag("");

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
