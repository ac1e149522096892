// Stand-in for Firestore CustomClassMapper: convertToPlainJavaTypes.
package M4;

public final class k_2 {
    public static Object h(Object value, j_2 path) {
        return com.google.firebase.firestore.DocumentStore.normalize(value);
    }
}
