// Stand-in for Firestore model PatchMutation; DocumentStore.applyMutations applies it.
package querymodel;

import java.util.List;

public final class PatchMutation {
    public final DocumentPaths key;
    public final querymodel.ObjectValue value;
    public final FieldMask mask;
    public final Precondition precondition;
    public final List transforms;

    public PatchMutation(DocumentPaths key, querymodel.ObjectValue value, FieldMask mask, Precondition precondition, List transforms) {
        this.key = key;
        this.value = value;
        this.mask = mask;
        this.precondition = precondition;
        this.transforms = transforms;
    }
}
