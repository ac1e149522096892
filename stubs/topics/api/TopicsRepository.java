// Stand-in for AndroidX privacysandbox ads' TopicsManager.
package topics.api;

import kotlin.coroutines.Continuation;

/** Gets the ad topics for a request (AndroidX TopicsManager): a suspend call, resumed with a TopicList. */
public abstract class TopicsRepository {
    /** Returns the TopicList, or COROUTINE_SUSPENDED and later resumes completion with it. */
    public abstract Object getTopics(TopicsRequestParams request, Continuation completion);
}
