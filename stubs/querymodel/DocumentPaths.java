// Stand-in for Firestore model DocumentKey: the path of one document.
package querymodel;

public final class DocumentPaths {
    public final QueryPath path;

    public DocumentPaths(QueryPath path) {
        if (!isDocumentPath(path)) throw new IllegalArgumentException("Not a document path: " + path);
        this.path = path;
    }

    /** isDocumentKey: an even, non-zero number of segments. */
    public static boolean isDocumentPath(QueryPath path) {
        return path.length() > 0 && path.length() % 2 == 0;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
