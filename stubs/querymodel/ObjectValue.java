// Stand-in for Firestore model ObjectValue: field path -> value.
package querymodel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ObjectValue {
    public final Map<FieldSegments, Object> fields = new LinkedHashMap<>();

    public void set(FieldSegments path, Value value) {
        fields.put(path, value.value);
    }
}
