// Stand-in for Firestore model FieldMask.
package querymodel;

import java.util.HashSet;
import java.util.Set;

public final class FieldMask {
    public final Set fields;

    public FieldMask(HashSet fields) {
        this.fields = fields;
    }
}
