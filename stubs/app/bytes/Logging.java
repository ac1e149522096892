// Stand-in for okio's JvmOkio logger.
package app.bytes;

import java.util.logging.Logger;

/** okio's logger (JvmOkio). */
public final class Logging {
    private Logging() {}

    public static final Logger logger = Logger.getLogger("okio.Okio");
}
