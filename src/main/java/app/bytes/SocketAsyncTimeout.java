/*
 * Async timeout tied to one socket. When it fires, timedOut closes the socket so that blocked
 * reads or writes on it end, and newTimeoutException builds the SocketTimeoutException reported to
 * callers.
 */
package app.bytes;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        super();
        this.socket = socket;
    }

    /**
     * The message is always "timeout"; a non-null cause is attached with initCause.
     */
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (AssertionError e) {
            // An AssertionError that Util.isAndroidGetsocknameError accepts is logged like other
            // close failures; any other AssertionError propagates.
            if (Util.isAndroidGetsocknameError(e)) {
                Logging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
            } else {
                throw e;
            }
        } catch (Exception e2) {
            // Other exceptions are logged at WARNING and swallowed, so timedOut does not throw
            // them.
            Logging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e2);
        }
    }
}
