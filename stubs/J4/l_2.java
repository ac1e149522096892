// Stand-in for Firestore model PatchMutation; DocumentStore.applyMutations applies it.
package J4;

import java.util.List;

import querymodel.DocumentPaths;

public final class l_2 {
    public final DocumentPaths key;
    public final I4.l_2 value;
    public final f_2 mask;
    public final m_2 precondition;
    public final List transforms;

    public l_2(DocumentPaths key, I4.l_2 value, f_2 mask, m_2 precondition, List transforms) {
        this.key = key;
        this.value = value;
        this.mask = mask;
        this.precondition = precondition;
        this.transforms = transforms;
    }
}
