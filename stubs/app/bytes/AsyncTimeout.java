// Stand-in for okio's AsyncTimeout.
package app.bytes;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * A timeout watched by a background thread (okio's AsyncTimeout): after enter(), timedOut() is
 * called if exit() does not come within the timeout or before the deadline.
 */
public class AsyncTimeout extends Timeout {

    @Override okio.Timeout newDelegate() {
        return new okio.AsyncTimeout() {
            @Override protected void timedOut() {
                AsyncTimeout.this.timedOut();
            }

            @Override protected IOException newTimeoutException(IOException cause) {
                return AsyncTimeout.this.newTimeoutException(cause);
            }
        };
    }

    /** Starts watching; does nothing when neither a timeout nor a deadline is set. */
    public final void enter() {
        ((okio.AsyncTimeout) delegate).enter();
    }

    /** Stops watching; returns true if the timeout fired in the meantime. */
    public final boolean exit() {
        return ((okio.AsyncTimeout) delegate).exit();
    }

    /** Called on the watchdog thread when the timeout fires. */
    protected void timedOut() {
    }

    /** The exception an operation that timed out throws; cause is the I/O failure, if any. */
    protected IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }
}
