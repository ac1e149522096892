// Stand-in for Firestore UserData.ParseContext: remembers the field being parsed.
package F4;

import querymodel.FieldSegments;

public final class J_2 {
    public final C0.l_2 accumulator;
    public final FieldSegments path;
    public final boolean arrayElement;

    public J_2(C0.l_2 accumulator, FieldSegments path, boolean arrayElement) {
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    /** validatePathSegment. */
    public void l(String segment) {
        if (segment.startsWith("__") && segment.endsWith("__")) {
            throw new IllegalArgumentException("Document fields cannot begin and end with \"__\"");
        }
    }
}
