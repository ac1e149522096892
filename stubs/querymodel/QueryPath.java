// Stand-in for Firestore model ResourcePath: a slash-separated collection or document path.
package querymodel;

import java.util.Arrays;
import java.util.List;

public final class QueryPath extends querymodel.BasePath {
    public QueryPath(List<String> segments) {
        super(segments);
    }

    public static QueryPath fromString(String path) {
        List<String> parts = new java.util.ArrayList<>();
        // Empty segments are dropped here, where Firestore's ResourcePath.fromString throws on
        // "//".
        for (String s : Arrays.asList(path.split("/"))) {
            if (!s.isEmpty()) parts.add(s);
        }
        return new QueryPath(parts);
    }

    @Override
    protected querymodel.BasePath create(List<String> segments) {
        return new QueryPath(segments);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
