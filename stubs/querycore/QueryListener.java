// Stand-in for Firestore core QueryListener: one registered query and the listener it feeds.
package querycore;

public final class QueryListener {
    public final CoreQuery query;
    public final AsyncEventListener listener;

    public QueryListener(CoreQuery query, AsyncEventListener listener) {
        this.query = query;
        this.listener = listener;
    }
}
