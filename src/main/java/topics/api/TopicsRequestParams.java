/*
 * Value holding the single record-observation flag for a topics request.
 */
package topics.api;

public final class TopicsRequestParams {

    public final boolean shouldRecordObservation;

    public TopicsRequestParams(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof TopicsRequestParams)) return false;

        TopicsRequestParams other = (TopicsRequestParams) o;

        if (this.shouldRecordObservation != other.shouldRecordObservation) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode for true and false, so true gives 1169068184 + 1231 =
        // 1169069415.
        return 1169068184 + (shouldRecordObservation ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The SDK name is fixed text, matching the one variant 1 of Api33TopicsManager sets.
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads, shouldRecordObservation=" + shouldRecordObservation;
    }
}
