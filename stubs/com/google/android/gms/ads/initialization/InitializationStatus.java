// Stand-in for Google Mobile Ads InitializationStatus (no adapters are present).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
