// Stand-in for Firestore model ObjectValue: field path -> value.
package I4;

import java.util.LinkedHashMap;
import java.util.Map;

import querymodel.FieldSegments;

public final class l_2 {
    public final Map<FieldSegments, Object> fields = new LinkedHashMap<>();

    /** set(path, value). */
    public void h(FieldSegments path, j5.k0_2 value) {
        fields.put(path, value.value);
    }
}
