// Stand-in for Firestore model FieldPath: the segments of a field name.
package querymodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FieldSegments extends querymodel.BasePath {
    public static final FieldSegments EMPTY_PATH = new FieldSegments(Collections.emptyList());

    public FieldSegments(List<String> segments) {
        super(segments);
    }

    /**
     * No check for empty segments here; Firestore rejects paths like "a..b".
     */
    public static FieldSegments fromDots(String path) {
        return new FieldSegments(Arrays.asList(path.split("\\.", -1)));
    }

    @Override
    protected querymodel.BasePath create(List<String> segments) {
        return new FieldSegments(segments);
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
