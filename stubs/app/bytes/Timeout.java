// Stand-in for okio's Timeout.
package app.bytes;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * How long an operation may take (okio's Timeout). The timing itself is handed to an okio.Timeout.
 */
public class Timeout {
    /** A timeout with neither a timeout nor a deadline; setting one on it has no effect. */
    public static final Timeout NONE = new Timeout() {
        @Override public Timeout timeout(long timeout, TimeUnit unit) {
            return this;
        }

        @Override public Timeout deadlineNanoTime(long deadlineNanoTime) {
            return this;
        }
    };

    public final okio.Timeout delegate;

    public Timeout() {
        this.delegate = newDelegate();
    }

    okio.Timeout newDelegate() {
        return new okio.Timeout();
    }

    /** Waits at most timeout per operation; 0 means no limit. */
    public Timeout timeout(long timeout, TimeUnit unit) {
        delegate.timeout(timeout, unit);
        return this;
    }

    public long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    /** Sets an absolute deadline in System.nanoTime() terms. */
    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        delegate.deadlineNanoTime(deadlineNanoTime);
        return this;
    }

    /** Throws InterruptedIOException when the deadline has passed or the thread is interrupted. */
    public void throwIfReached() throws IOException {
        delegate.throwIfReached();
    }
}
