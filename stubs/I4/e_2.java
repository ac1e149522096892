// Stand-in for Firestore model BasePath: an immutable list of path segments.
package I4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class e_2 {
    /** The segments. */
    public final List<String> a_2;

    protected e_2(List<String> segments) {
        this.a_2 = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    protected abstract e_2 create(List<String> segments);

    /** append: a String segment or every segment of another path. */
    public e_2 a(Object other) {
        List<String> all = new ArrayList<>(a_2);
        if (other instanceof e_2) all.addAll(((e_2) other).a_2);
        else all.add(String.valueOf(other));
        return create(all);
    }

    /** getLastSegment. */
    public String f() {
        return a_2.get(a_2.size() - 1);
    }

    /** getSegment. */
    public String g(int index) {
        return a_2.get(index);
    }

    public int length() {
        return a_2.size();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && a_2.equals(((e_2) o).a_2);
    }

    @Override
    public int hashCode() {
        return a_2.hashCode();
    }
}
