// Stand-in for Firestore core OrderBy: direction 1 = ascending, 2 = descending.
package querycore;

import querymodel.FieldSegments;

public final class SortOrder {
    public final int direction;
    public final FieldSegments field;

    public SortOrder(int direction, FieldSegments field) {
        this.direction = direction;
        this.field = field;
    }
}
