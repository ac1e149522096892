// Stand-in for Firestore model BasePath: an immutable list of path segments.
package querymodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BasePath {
    public final List<String> segments;

    protected BasePath(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    protected abstract BasePath create(List<String> segments);

    /** A String segment or every segment of another path. */
    public BasePath append(Object other) {
        List<String> all = new ArrayList<>(segments);
        // Firestore's BasePath has separate String and path overloads; here any other object goes
        // through String.valueOf, so a null argument becomes the segment "null".
        if (other instanceof BasePath) all.addAll(((BasePath) other).segments);
        else all.add(String.valueOf(other));
        return create(all);
    }

    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    public String getSegment(int index) {
        return segments.get(index);
    }

    public int length() {
        return segments.size();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && segments.equals(((BasePath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
