/*
 * Replaces TopicsManager.getTopics with a Robolectric shadow so the test controls what the
 * platform returns. The real Api33TopicsManager is driven through RequestRunner, whose future must
 * give a TopicList of converted topics or fail with the platform's exception as its cause. The
 * shadow keeps the last request and the failure to deliver in static fields, so run() sets failure
 * on every call.
 */
package topics.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.os.Looper;
import android.os.OutcomeReceiver;
import app.request.RequestRunner;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TopicsTest.PlatformTopics.class)
public class TopicsTest {
    /**
     * Records the request, then delivers on the executor it was given: the stored failure if one
     * is set, otherwise a single topic (2, 5, 10024).
     */
    @Implements(TopicsManager.class)
    public static class PlatformTopics {
        static GetTopicsRequest last;
        static Exception failure;

        @Implementation
        protected void getTopics(GetTopicsRequest request, Executor executor, OutcomeReceiver<GetTopicsResponse, Exception> receiver) {
            last = request;
            executor.execute(() -> {
                if (failure != null) receiver.onError(failure);
                else receiver.onResult(new GetTopicsResponse.Builder(
                        Arrays.asList(new android.adservices.topics.Topic(2L, 5L, 10024))).build());
            });
        }
    }

    /**
     * Passing null gives a successful platform call.
     */
    private Object run(Exception failure) throws Exception {
        PlatformTopics.failure = failure;
        RequestRunner runner = new RequestRunner(new Api33TopicsManager(new TopicsManager(RuntimeEnvironment.getApplication()), 1));
        Future<Object> future = runner.execute(new TopicsRequestParams(false));
        // The reply may be posted to the main thread, so the looper is idled first; otherwise get
        // would wait out its two seconds.
        shadowOf(Looper.getMainLooper()).idle();
        return future.get(2, TimeUnit.SECONDS);
    }

    @Test
    public void runnerReturnsThePlatformTopics() throws Exception {
        assertEquals(new TopicList(Arrays.asList(new Topic(2L, 5L, 10024))), run(null));
        // TopicsRequestParams(false) must yield a request with this SDK name and observation
        // recording turned off.
        assertEquals("com.google.android.gms.ads", PlatformTopics.last.getAdsSdkName());
        assertFalse(PlatformTopics.last.shouldRecordObservation());
    }

    @Test
    public void platformFailureFailsTheFuture() throws Exception {
        IllegalStateException failure = new IllegalStateException("service unavailable");
        try {
            run(failure);
            throw new AssertionError("no failure");
        } catch (ExecutionException e) {
            // The platform exception must reach the caller unwrapped, as the same instance.
            assertSame(failure, e.getCause());
        }
        try {
            // A null request must throw NullPointerException straight away instead of returning a
            // future.
            new RequestRunner(null).execute(null);
            throw new AssertionError("null request accepted");
        } catch (NullPointerException expected) {
        }
    }
}
