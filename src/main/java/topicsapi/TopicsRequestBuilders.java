package topicsapi;

import android.adservices.topics.GetTopicsRequest;

/** R8 outlines that build a topics request for the ads SDK. */
public final class TopicsRequestBuilders {
    private TopicsRequestBuilders() {}

    public static GetTopicsRequest.Builder createBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder configureBuilder(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }
}
