// Stand-in for Firestore CustomClassMapper: convertToPlainJavaTypes.
package firestoreutil;

public final class CustomClassMapper {
    public static Object convertToPlainJavaTypes(Object value, ErrorPath path) {
        // The path goes unused here; Firestore's mapper puts it in its error messages.
        return com.google.firebase.firestore.DocumentStore.normalize(value);
    }
}
