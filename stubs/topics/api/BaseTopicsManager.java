// Stand-in for AndroidX privacysandbox ads' TopicsManagerImplCommon.
package topics.api;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Topics through the platform TopicsManager (AndroidX TopicsManagerImplCommon): converts the
 * request, asks the platform and converts its response into a TopicList.
 */
public class BaseTopicsManager extends TopicsRepository {
    public final TopicsManager topicsManager;

    public BaseTopicsManager(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    public GetTopicsRequest buildRequest(TopicsRequestParams request) {
        // Ignores request, unlike AndroidX, which takes the SDK name and observation flag from it.
        return new GetTopicsRequest.Builder().setAdsSdkName("com.google.android.gms.ads").build();
    }

    @Override
    public Object getTopics(TopicsRequestParams request, Continuation completion) {
        return fetchTopics(this, request, completion);
    }

    /**
     * The suspend body of getTopics. Label 0 sends the request and suspends; the platform's answer
     * resumes the TopicsContinuation, which calls back in here with the sign bit set (label 1) to
     * convert the response.
     */
    public static Object fetchTopics(BaseTopicsManager manager, Object request, Continuation completion) {
        TopicsContinuation continuation;
        if (completion instanceof TopicsContinuation && (((TopicsContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (TopicsContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new TopicsContinuation(manager, completion);
        }
        switch (continuation.label) {
            case 0: {
                continuation.pendingManager = manager;
                continuation.label = 1;
                final TopicsContinuation resumed = continuation;
                GetTopicsRequest platformRequest = manager.buildRequest((TopicsRequestParams) request);
                manager.topicsManager.getTopics(platformRequest, Runnable::run,
                        new OutcomeReceiver<GetTopicsResponse, Exception>() {
                            @Override public void onResult(GetTopicsResponse response) {
                                resumed.resumeWith(response);
                            }

                            @Override public void onError(Exception error) {
                                resumed.resumeWith(ResultKt.createFailure(error));
                            }
                        });
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            case 1: {
                ResultKt.throwOnFailure(continuation.result);
                return convertResponse((GetTopicsResponse) continuation.result);
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public static TopicList convertResponse(GetTopicsResponse response) {
        ArrayList<Topic> topics = new ArrayList<>();
        for (android.adservices.topics.Topic topic : response.getTopics()) {
            topics.add(new Topic(topic.getTaxonomyVersion(), topic.getModelVersion(), topic.getTopicId()));
        }
        return new TopicList(topics);
    }
}
