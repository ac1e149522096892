/*
 * Continuation that resumes BaseTopicsManager.fetchTopics after it suspends, keeping the resumed
 * value and a label between calls.
 */
package topics.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicsContinuation extends ContinuationImpl {

    public TopicsContinuation(BaseTopicsManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Stores the resumed result, marks the continuation as resumed and re-enters the topics call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entry, keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        // The request argument is null on re-entry.
        return BaseTopicsManager.fetchTopics(this.owner, null, this);
    }

    public BaseTopicsManager pendingManager;
    public int label;
    public final BaseTopicsManager owner;
    public Object result;
}
