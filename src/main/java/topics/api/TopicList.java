/*
 * Wraps a list of topics whose equality and hash ignore order, comparing contents as sets.
 */
package topics.api;

import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;

public final class TopicList {

    public final AbstractCollection topics;

    public TopicList(List topics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        // The list must also be an AbstractCollection, as ArrayList is, or this cast throws
        // ClassCastException.
        this.topics = (AbstractCollection) topics;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof TopicList)) return false;

        // Sizes are compared first, but duplicates still collapse in the set check, so [a, a, b]
        // equals [a, b, b].
        if (topics.size() != ((List) (((TopicList) o)).topics).size()) return false;

        HashSet topicsSet = new HashSet(topics);
        AbstractCollection otherTopics = ((TopicList) o).topics;

        return topicsSet.equals(new HashSet(otherTopics));
    }

    @Override
    public final int hashCode() {
        // Uses the set hash so equal lists, in any order, hash alike.
        return new HashSet(topics).hashCode();
    }

    @Override
    public final String toString() {
        return "Topics=" + topics;
    }
}
