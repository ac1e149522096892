// Stand-in for the Firebase Auth internal browser sign-in session store singleton (app.auth.internal.SessionStore): pending sessions by id.
package app.auth.internal;

import java.util.HashMap;
import java.util.Map;

public class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    private final Map<String, String> sessions = new HashMap<>();

    public synchronized void put(String sessionId, String value) {
        sessions.put(sessionId, value);
    }

    public synchronized String remove(String sessionId) {
        return sessions.remove(sessionId);
    }
}
