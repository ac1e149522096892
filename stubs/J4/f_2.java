// Stand-in for Firestore model FieldMask.
package J4;

import java.util.HashSet;
import java.util.Set;

public final class f_2 {
    public final Set fields;

    public f_2(HashSet fields) {
        this.fields = fields;
    }
}
