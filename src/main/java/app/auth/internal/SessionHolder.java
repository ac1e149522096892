/*
 * Shared INSTANCE keeps SessionStore.INSTANCE and, when constructed, creates the shared
 * SessionPrefs instance if none exists yet.
 */
package app.auth.internal;

public final class SessionHolder {

    public static final SessionHolder INSTANCE = new SessionHolder();
    public final SessionStore store;

    public SessionHolder() {
        SessionStore current = SessionStore.INSTANCE;
        if (SessionPrefs.instance == null) {
            SessionPrefs.instance = new SessionPrefs();
        }
        this.store = current;
    }
}
