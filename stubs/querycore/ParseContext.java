// Stand-in for Firestore UserData.ParseContext: remembers the field being parsed.
package querycore;

import querymodel.FieldSegments;

public final class ParseContext {
    public final ParseAccumulator accumulator;
    public final FieldSegments path;
    public final boolean arrayElement;

    public ParseContext(ParseAccumulator accumulator, FieldSegments path, boolean arrayElement) {
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    public void validatePathSegment(String segment) {
        // Checked for any source here; Firestore checks this only for writes.
        if (segment.startsWith("__") && segment.endsWith("__")) {
            throw new IllegalArgumentException("Document fields cannot begin and end with \"__\"");
        }
    }
}
