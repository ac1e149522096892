/*
 * Immutable value of a topic: two version numbers and a code, compared field by field.
 */
package topics.api;



/**
 * Topic data class.
 */
public final class Topic {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof Topic)) return false;

        Topic other = (Topic) o;
        // All three fields must match; a Topic never equals another class.
        return this.taxonomyVersion == other.taxonomyVersion && this.modelVersion == other.modelVersion && this.topicCode == other.topicCode;
    }

    @Override
    public final int hashCode() {
        // For small non-negative longs Long.hashCode returns the value itself, so Topic(1, 2, 3)
        // hashes to 31 * (31 * 1 + 2) + 3 = 1026.
        int result = Long.hashCode(taxonomyVersion);

        result = 31 * result + Long.hashCode(modelVersion);

        result = 31 * result + topicCode;

        return result;
    }

    @Override
    public final String toString() {
        return "Topic { TaxonomyVersion=" + taxonomyVersion + ", ModelVersion=" + modelVersion + ", TopicCode=" + topicCode + " }";
    }
}
