// Stand-in part of Firestore: the one in-memory document store of the process (the "server").
// System property firestore.seed may name a JSON file {"collection/doc": {fields}, ...} that is
// loaded on first use. Results and listener events reach callers through the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import querycore.CoreQuery;
import querycore.QueryListener;
import querycore.SortOrder;
import querymodel.FieldSegments;

public final class DocumentStore {
    private static DocumentStore instance;

    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<QueryListener> listeners = new CopyOnWriteArrayList<>();

    /** One stored document as a query returns it. */
    public static final class Entry {
        public final String path;
        public final Map<String, Object> data;

        Entry(String path, Map<String, Object> data) {
            this.path = path;
            this.data = data;
        }
    }

    public static synchronized DocumentStore get() {
        if (instance == null) {
            instance = new DocumentStore();
            String seed = System.getProperty("firestore.seed");
            if (seed != null && !seed.isEmpty()) instance.load(new File(seed));
        }
        return instance;
    }

    private void load(File file) {
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> it = root.keys(); it.hasNext(); ) {
                String path = it.next();
                docs.put(clean(path), (Map<String, Object>) fromJson(root.getJSONObject(path)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load firestore.seed " + file, e);
        }
    }

    private static Object fromJson(Object v) throws Exception {
        if (v == JSONObject.NULL) return null;
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            Map<String, Object> m = new LinkedHashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, fromJson(o.get(k)));
            }
            return m;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) l.add(fromJson(a.get(i)));
            return l;
        }
        return normalize(v);
    }

    static String clean(String path) {
        return querymodel.QueryPath.fromString(path).toString();
    }

    /** Firestore value types: whole numbers become Long, other numbers Double, maps and lists copied. */
    public static Object normalize(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            return m;
        }
        if (v instanceof List || v instanceof Object[]) {
            List<Object> l = new ArrayList<>();
            for (Object o : v instanceof List ? (List<?>) v : java.util.Arrays.asList((Object[]) v)) l.add(normalize(o));
            return l;
        }
        if (v instanceof FieldValue.ArrayUnionFieldValue) {
            return new FieldValue.ArrayUnionFieldValue((List) normalize(((FieldValue.ArrayUnionFieldValue) v).elements));
        }
        return v;
    }

    /** Applies a FieldValue sentinel against the old value; resolves nested maps. */
    private static Object resolve(Object old, Object v) {
        // The client's clock is used here, whereas Firestore fills the value in with the backend's
        // time when it applies the write.
        if (v instanceof FieldValue.ServerTimestampFieldValue) return new Date();
        if (v instanceof FieldValue.ArrayUnionFieldValue) {
            List<Object> l = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
            for (Object o : ((FieldValue.ArrayUnionFieldValue) v).elements) if (!l.contains(o)) l.add(o);
            return l;
        }
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                if (!(e.getValue() instanceof FieldValue.DeleteFieldValue)) m.put(e.getKey(), resolve(null, e.getValue()));
            }
            return m;
        }
        return v;
    }

    private static Object copy(Object v) {
        return normalize(v);
    }

    // ---- reads ----

    public synchronized Map<String, Object> read(String path) {
        Map<String, Object> d = docs.get(clean(path));
        return d == null ? null : (Map<String, Object>) copy(d);
    }

    public synchronized List<Entry> run(CoreQuery q) {
        List<Entry> out = new ArrayList<>();
        String p = q.path.toString();
        int n = q.path.length();
        if (n > 0 && n % 2 == 0) {
            Map<String, Object> d = docs.get(p);
            if (d != null) out.add(new Entry(p, (Map<String, Object>) copy(d)));
        } else {
            String prefix = n == 0 ? "" : p + "/";
            for (Map.Entry<String, Map<String, Object>> e : docs.tailMap(prefix, true).entrySet()) {
                if (!e.getKey().startsWith(prefix)) break;
                if (!e.getKey().substring(prefix.length()).contains("/")) {
                    out.add(new Entry(e.getKey(), (Map<String, Object>) copy(e.getValue())));
                }
            }
        }
        Comparator<Entry> order = null;
        for (Object o : q.orderBys) {
            SortOrder s = (SortOrder) o;
            // Ordering by document name is skipped, so results end up in ascending path order even
            // when DESCENDING is asked for, whereas Firestore honours the direction given for the
            // document id.
            if (s.field.toString().equals("__name__")) continue;
            out.removeIf(en -> !has(en.data, s.field));
            Comparator<Entry> c = (x, y) -> compare(getField(x.data, s.field), getField(y.data, s.field));
            if (s.direction == 2) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        Comparator<Entry> byKey = Comparator.comparing(en -> en.path);
        out.sort(order == null ? byKey : order.thenComparing(byKey));
        if (q.limit >= 0 && out.size() > q.limit) return new ArrayList<>(out.subList(0, (int) q.limit));
        return out;
    }

    private static int kind(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }

    static int compare(Object a, Object b) {
        int ka = kind(a), kb = kind(b);
        if (ka != kb) return Integer.compare(ka, kb);
        switch (ka) {
            case 0: return 0;
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3: return ((Date) a).compareTo((Date) b);
            case 4: return ((String) a).compareTo((String) b);
            case 5: {
                List<?> x = (List<?>) a, y = (List<?>) b;
                for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                    int c = compare(x.get(i), y.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(x.size(), y.size());
            }
            // Unequal values of other types, maps among them, are ordered by hash code here,
            // whereas Firestore compares maps by their keys and values.
            default: return a.equals(b) ? 0 : Integer.compare(a.hashCode(), b.hashCode());
        }
    }

    static boolean has(Map<String, Object> data, FieldSegments field) {
        Object cur = data;
        for (String s : field.segments) {
            if (!(cur instanceof Map) || !((Map<?, ?>) cur).containsKey(s)) return false;
            cur = ((Map<?, ?>) cur).get(s);
        }
        return true;
    }

    static Object getField(Map<String, Object> data, FieldSegments field) {
        Object cur = data;
        for (String s : field.segments) {
            if (!(cur instanceof Map)) return null;
            cur = ((Map<?, ?>) cur).get(s);
        }
        return cur;
    }

    private static void setField(Map<String, Object> data, FieldSegments field, Object value, boolean delete) {
        Map<String, Object> cur = data;
        List<String> segs = field.segments;
        for (int i = 0; i < segs.size() - 1; i++) {
            Object next = cur.get(segs.get(i));
            if (!(next instanceof Map)) {
                if (delete) return;
                next = new LinkedHashMap<String, Object>();
                cur.put(segs.get(i), next);
            }
            cur = (Map<String, Object>) next;
        }
        String last = segs.get(segs.size() - 1);
        if (delete) cur.remove(last);
        else cur.put(last, resolve(cur.get(last), value));
    }

    private static void mergeInto(Map<String, Object> target, Map<String, Object> data) {
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object v = e.getValue();
            if (v instanceof FieldValue.DeleteFieldValue) {
                target.remove(e.getKey());
            } else if (v instanceof Map && target.get(e.getKey()) instanceof Map) {
                mergeInto((Map<String, Object>) target.get(e.getKey()), (Map<String, Object>) v);
            } else {
                target.put(e.getKey(), resolve(target.get(e.getKey()), v));
            }
        }
    }

    // ---- writes ----

    public Task<Void> set(String path, Object data, boolean merge) {
        // Only maps are accepted, whereas Firestore's set also takes plain Java objects and maps
        // their properties to fields.
        if (!(data instanceof Map)) throw new IllegalArgumentException("Only Map data is supported: " + data);
        Map<String, Object> values = (Map<String, Object>) normalize(data);
        synchronized (this) {
            String key = clean(path);
            Map<String, Object> target = merge && docs.get(key) != null ? docs.get(key) : new LinkedHashMap<>();
            mergeInto(target, values);
            docs.put(key, target);
        }
        return changed(null);
    }

    /** update: fields keyed by path; fails when the document does not exist. */
    public Task<Void> update(String path, Map<FieldSegments, Object> fields) {
        synchronized (this) {
            Map<String, Object> target = docs.get(clean(path));
            if (target == null) return changed(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + clean(path)));
            for (Map.Entry<FieldSegments, Object> e : fields.entrySet()) {
                Object v = normalize(e.getValue());
                setField(target, e.getKey(), v, v instanceof FieldValue.DeleteFieldValue);
            }
        }
        return changed(null);
    }

    public Task<Void> delete(String path) {
        synchronized (this) {
            docs.remove(clean(path));
        }
        return changed(null);
    }

    /** Applies Firestore patch mutations (querymodel.PatchMutation) in order. */
    public Task<Void> applyMutations(List mutations) {
        synchronized (this) {
            for (Object o : mutations) {
                querymodel.PatchMutation m = (querymodel.PatchMutation) o;
                String key = m.key.toString();
                if (Boolean.TRUE.equals(m.precondition.exists) && !docs.containsKey(key)) {
                    return changed(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + key));
                }
            }
            for (Object o : mutations) {
                querymodel.PatchMutation m = (querymodel.PatchMutation) o;
                Map<String, Object> target = docs.computeIfAbsent(m.key.toString(), k -> new LinkedHashMap<>());
                for (Object f : m.mask.fields) {
                    FieldSegments field = (FieldSegments) f;
                    boolean present = m.value.fields.containsKey(field);
                    setField(target, field, present ? m.value.fields.get(field) : null, !present);
                }
            }
        }
        return changed(null);
    }

    private Task<Void> changed(Exception error) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (error != null) {
            source.setException(error);
            return source.getTask();
        }
        // Write tasks come back already complete, whereas Firestore's write tasks complete only
        // after the backend acknowledges the write.
        source.setResult(null);
        for (QueryListener l : listeners) post(l);
        return source.getTask();
    }

    // ---- listeners ----

    public void addListener(QueryListener l) {
        listeners.add(l);
        post(l);
    }

    public void removeListener(QueryListener l) {
        listeners.remove(l);
    }

    private void post(QueryListener l) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(l)) l.listener.onEvent(run(l.query), null);
        });
    }

    /** Empties the store (for tests that need a fresh one). */
    public synchronized void clear() {
        docs.clear();
    }
}
