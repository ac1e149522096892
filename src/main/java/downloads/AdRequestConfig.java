package downloads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads initialisation callback of the downloads PDF reader (pdfView): nothing to do once the SDK is ready.
 */
public final class AdRequestConfig implements OnInitializationCompleteListener {
    public final int kind;

    public AdRequestConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
