// Stand-in for ImmutableSortedSet.WrappedEntryIterator (Firestore internals): holds an iterator.
package R2;

import java.util.Iterator;

public final class v_2 {
    public final Object b;

    public v_2(Iterator iterator) {
        this.b = iterator;
    }
}
