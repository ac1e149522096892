// Stand-in for Firestore UserData.ParseAccumulator: field mask and transforms.
package querycore;

import java.util.ArrayList;
import java.util.HashSet;

public final class ParseAccumulator {
    public final int source;
    public final HashSet fieldMask = new HashSet();
    public final ArrayList fieldTransforms = new ArrayList();

    public ParseAccumulator(int source, int unused) {
        this.source = source;
    }
}
