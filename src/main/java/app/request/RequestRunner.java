/*
 * Runs a topics request as a coroutine on the main dispatcher and returns its outcome as a
 * ResultFuture, with the work itself done by RequestBlock using this runner's repository.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

import futures.FutureConversions;

import coroutines.CoroutineBuilders;

import mainthread.MainDispatcherHolder;

import concurrency.ResultFuture;

import topics.api.TopicsRepository;
import topics.api.TopicsRequestParams;

public final class RequestRunner {

    public final TopicsRepository repository;

    public RequestRunner(TopicsRepository repository) {
        this.repository = repository;
    }

    public ResultFuture execute(TopicsRequestParams request){
        // A null request throws here, before any coroutine is started.
        Intrinsics.checkNotNullParameter(request, "request");
        return FutureConversions.toFuture(
                  CoroutineBuilders.async(
                          CoroutineBuilders.scopeOf(MainDispatcherHolder.dispatcher),
                          new RequestBlock(this, request, null))
          );
    }
}
