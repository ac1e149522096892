// Stand-in for Firestore UserData.ParseAccumulator: field mask (c) and transforms (d).
package C0;

import java.util.ArrayList;
import java.util.HashSet;

public final class l_2 {
    public final int source;
    public final Object c = new HashSet();
    public final Object d = new ArrayList();

    public l_2(int source, int unused) {
        this.source = source;
    }
}
