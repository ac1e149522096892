/*
 * Builds the platform GetTopicsRequest for a topics call, choosing the behaviour by variant.
 * Variant 1 fixes the SDK name and copies the record-observation flag from TopicsRequestParams;
 * every other variant defers to BaseTopicsManager.
 */
package topics.api;

import kotlin.jvm.internal.Intrinsics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

public final class Api33TopicsManager extends BaseTopicsManager {
    public Api33TopicsManager(TopicsManager topicsManager, int variant) {
        super(topicsManager);
        this.variant = variant;
    }

    @Override
    public GetTopicsRequest buildRequest(TopicsRequestParams request) {
        switch (variant) {
            case 1:
                // Fails fast with a null-parameter exception before any builder work.
                Intrinsics.checkNotNullParameter(request, "request");

                GetTopicsRequest apiRequest = new GetTopicsRequest.Builder().setAdsSdkName("com.google.android.gms.ads")
                        .setShouldRecordObservation(request.shouldRecordObservation)
                        .build();

                // The string is only the label reported if build() returned null.
                Intrinsics.checkNotNullExpressionValue(apiRequest, "Builder()\n            .s…ion)\n            .build()");
                return apiRequest;
            default:
                return super.buildRequest(request);
        }
    }

    // Variant 1 builds its own request; any other value uses the base implementation.
    public final int variant;
}
