// Stand-in for Firestore QuerySnapshot's document iterator.
package D4;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Iterator;

public final class z_2 implements Iterator<QueryDocumentSnapshot> {
    /** The wrapped entry iterator (R2.v_2). */
    public final Object b;

    public z_2(R2.v_2 entries) {
        this.b = entries;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) ((R2.v_2) b).b).hasNext();
    }

    @Override
    public QueryDocumentSnapshot next() {
        return (QueryDocumentSnapshot) ((Iterator) ((R2.v_2) b).b).next();
    }
}
