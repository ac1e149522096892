// Stand-in for Firebase Sessions SessionEvent (renamed sessions.SessionEvent).
package sessions;

public class SessionEvent {
    public final String sessionId;

    public SessionEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
