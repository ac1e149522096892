// Stand-in for androidx.collection.SimpleArrayMap: keys and values in two arrays, in insertion order.
package collection;

import java.util.Arrays;
import java.util.Objects;

public class IndexedArrayMap {
    public Object[] keys;
    public Object[] values;
    public int size;

    public IndexedArrayMap(int capacity) {
        keys = new Object[Math.max(capacity, 0)];
        values = new Object[keys.length];
    }

    public int indexOfKey(Object key) {
        // This is a linear scan, whereas SimpleArrayMap binary-searches hash-sorted keys, so its
        // indices follow hash order.
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) return i;
        }
        return -1;
    }

    public Object get(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? values[i] : null;
    }

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    /** Stores value under key; returns the value it replaced, or null. */
    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        if (size == keys.length) {
            // This doubles, minimum 4, whereas SimpleArrayMap grows by half from 8 up, e.g. 8 to
            // 12.
            int n = Math.max(4, size * 2);
            keys = Arrays.copyOf(keys, n);
            values = Arrays.copyOf(values, n);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    @Override public String toString() {
        if (size == 0) return "{}";
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) sb.append(", ");
            sb.append(keys[i] == this ? "(this Map)" : keys[i]).append('=')
                    .append(values[i] == this ? "(this Map)" : values[i]);
        }
        return sb.append('}').toString();
    }
}
