/*
 * Wraps one topics request as a suspend block: invoke hands the stored request, together with the
 * continuation it is given, straight to the runner's repository.
 */
package app.request;

import coroutines.SuspendBlock;

import kotlin.coroutines.Continuation;

import topics.api.TopicsRequestParams;

/** The coroutine body RequestRunner launches: asks the runner's repository for the request's topics. */
public final class RequestBlock implements SuspendBlock {
    public final RequestRunner runner;
    public final TopicsRequestParams request;
    public final Continuation completion;

    public RequestBlock(RequestRunner runner, TopicsRequestParams request, Continuation completion) {
        this.runner = runner;
        this.request = request;
        this.completion = completion;
    }

    @Override public Object invoke(Continuation completion) {
        // The return value is whatever getTopics returns, passed through unchanged.
        return runner.repository.getTopics(request, completion);
    }
}
